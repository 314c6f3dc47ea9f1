/*
 * Counts down ten minutes and then posts a local reminder notification, unless the owning
 * PremiumActivity has set suppressReminder by then. The time of the last post is stored as
 * "LastNotiTimeA" in the "Main" preferences and allows at most one post per 24 hours. That time is
 * written only after a notification has been posted. Tapping the notification reopens the same
 * activity class in a fresh task. Nothing here calls start, so the owner must do so.
 */
package app.premium

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.CountDownTimer
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.solnerix.travel.austria.R
import java.util.Date
import java.util.Locale

/**
 * 600000 ms is 10 minutes. Ticks arrive every 5000 ms, but onTick does nothing with them.
 */
class ReminderTimer(@JvmField val mother: PremiumActivity): CountDownTimer(600000L, 5000L){
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        if (!mother.suppressReminder) {
            val sp: SharedPreferences = mother.activity.getSharedPreferences("Main", Context.MODE_PRIVATE)
            // With no stored value this is the full epoch time, far above a day. A post 25 h ago
            // gives 90,000,000 > 86,400,000, so it posts; one 23 h ago gives 82,800,000 and is
            // skipped.
            val deltaTime = Date().time - sp.getLong("LastNotiTimeA", 0L)
            // At most one reminder per day
            if ((sp.getLong("LastNotiTimeA", 0L) == 0L) || (deltaTime > 24*60*60*1000)) {
                var message = mother.activity.getString(R.string.app_name)
                // Outside Korean, a space separates the app name from pre_noti, giving "name
                // pre_noti notimsg"; in Korean the first two are joined.
                if (Locale.getDefault().language != "ko") message += " "
                message += mother.activity.getString(R.string.pre_noti) +
                        " "+ mother.activity.getString(R.string.notimsg)
                val notifyIntent = Intent(mother.activity, mother.activity.javaClass)
                notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The first matching branch wins, so API 23 and later get FLAG_IMMUTABLE and older
                // devices pass 0.
                val pendingIntentFlag: Int = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_IMMUTABLE
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                    else -> 0
                }
                val contentIntent = PendingIntent.getActivity(mother.activity, 0, notifyIntent, pendingIntentFlag)
                // On API 26 and up, a notification displays only if a channel with this id is
                // registered.
                val notiBuilder = NotificationCompat.Builder(mother.activity.applicationContext, "ChannelNotification01")
                notiBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notiBuilder.setContentTitle(mother.activity.getString(R.string.app_name))
                notiBuilder.setContentText(message)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(message)
                notiBuilder.setStyle(style)
                notiBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                notiBuilder.setContentIntent(contentIntent)

                // Tapping the notification opens the activity and dismisses the notification.
                notiBuilder.setAutoCancel(true)

                // The channel is registered before notify on every post; creating a channel that
                // already exists does not recreate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotiChannel.requireContext()
                    val notificationChannel = NotiChannel.create()
                    NotiChannel.describe(notificationChannel)
                    val service = mother.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    service.createNotificationChannel(notificationChannel)
                }

                with(NotificationManagerCompat.from(mother.activity.applicationContext)) {
                    // The id is fixed, so a new reminder replaces one still showing.
                    notify(101, notiBuilder.build())
                }
                val editor: SharedPreferences.Editor = sp.edit()
                // The timestamp is taken after posting, and apply writes it asynchronously.
                editor.putLong("LastNotiTimeA", Date().time)
                editor.apply()
            }
        }
    }
}
