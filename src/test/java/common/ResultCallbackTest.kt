/*
 * Tests AustriaActivity's handling of the notification permission answer and ResultCallback
 * releasing a RatingPopup. popup has do-nothing callbacks, and token reads the current push token
 * from FirebaseMessaging's task.
 */
package common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import app.premium.RatingPopup
import com.google.firebase.messaging.FirebaseMessaging
import com.solnerix.travel.austria.AustriaActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultCallbackTest {
    private val popup = object : RatingPopup() {
        override fun onRatingComplete() {}
        override fun onRatingCancelled() {}
    }
    private fun token() = FirebaseMessaging.getInstance().token.result

    // From the app's start on API 35: it asks for POST_NOTIFICATIONS; a grant refreshes the push token.
    @Test fun grantedPermissionRefreshesPushToken() {
        val a = Robolectric.buildActivity(AustriaActivity::class.java).setup().get()
        // The request made during setup supplies the code and permissions the answers are sent
        // back with, so the activity matches them to its own request.
        val req = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), req.requestedPermissions)
        val before = token()
        // A denial must leave the token as it was.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(before, token())
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertNotEquals(before, token())
    }

    @Test fun closedWebPageReleasesPopup() {
        // lastInstance is set first so the test shows a cancelled result with no data clearing it.
        RatingPopup.lastInstance = popup
        ResultCallback<ActivityResult>(popup, 0).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertNull(RatingPopup.lastInstance)
    }
}
