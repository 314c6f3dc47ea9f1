/*
 * Turns each incoming push message into a notification that opens activityClass, or else the
 * launcher screen. On API 26 and later the channel is created before posting, and a message
 * without a body is dropped.
 */
package com.solnerix.crispylib

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.premium.NotiChannel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solnerix.travel.austria.R

/** Shows each push message as a notification on "ChannelNotification01" that opens activityClass. */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // The title prefers the notification payload, then the data key, then the app name.
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"] ?: return
        // activityClass is unset when a message starts the process: fall back to the launcher screen.
        val intent = activityClass?.let { Intent(this, it) } ?: packageManager.getLaunchIntentForPackage(packageName) ?: return
        // The screen starts in a new task with the old task cleared.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE exists from API 23 on, so older versions pass no flag.
        val flag = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotiChannel.create()
            NotiChannel.describe(channel)
            // Creating a channel that already exists does no harm, so this runs on every message.
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val noti = NotificationCompat.Builder(this, "ChannelNotification01")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(PendingIntent.getActivity(this, 0, intent, flag))
            .setAutoCancel(true)
            .build()
        // The id is fixed, so each new message replaces the notification still shown from the
        // previous one.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, noti)
    }

    companion object {
        private const val NOTIFICATION_ID = 102
        @JvmField var activityClass: Class<*>? = null
    }
}
