/*
 * Robolectric tests of the two notification paths, a reminder after the main activity is destroyed
 * and a push message. assertOpensMain checks the channel id, the channel name from resources and a
 * content intent that opens AustriaActivity.
 */
package com.solnerix.travel.austria

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.solnerix.crispylib.MyFirebaseMessagingService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)

    private fun assertOpensMain(n: Notification) {
        assertEquals("ChannelNotification01", n.channelId)
        assertEquals(app.getString(R.string.noti_channel_name), nm.getNotificationChannel(n.channelId).name)
        assertEquals(AustriaActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    /**
     * Destroys a fresh activity and advances the main looper ten minutes, enough for a reminder
     * delayed by that much to be posted.
     */
    private fun destroyMainAndWait() {
        Robolectric.buildActivity(AustriaActivity::class.java).setup().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
    }

    /**
     * The first reminder stores its time as LastNotiTimeA in the Main preferences; after the
     * notifications are cleared, a second destroy posts nothing.
     */
    @Test fun reminderTenMinutesAfterDestroyOncePerDay() {
        destroyMainAndWait()
        val n = shadowOf(nm).allNotifications.single()
        assertOpensMain(n)
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT)!!.endsWith(app.getString(R.string.notimsg)))
        assertNotEquals(0L, app.getSharedPreferences("Main", 0).getLong("LastNotiTimeA", 0L))
        nm.cancelAll()
        destroyMainAndWait()
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test fun pushMessageBecomesNotification() {
        // The service builds its content intent from this static class, so it is set before the
        // message arrives; the bundle keys are where RemoteMessage finds the notification title
        // and body.
        MyFirebaseMessagingService.activityClass = AustriaActivity::class.java
        val msg = Bundle().apply { putString("gcm.notification.title", "Hallo"); putString("gcm.notification.body", "News") }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(msg))
        val n = shadowOf(nm).allNotifications.single()
        assertOpensMain(n)
        assertEquals("Hallo", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("News", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
