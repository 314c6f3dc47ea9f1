package common

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.premium.RatingPopup
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCallbackTest {
    private val popup = object : RatingPopup() {
        override fun onRatingComplete() {}
        override fun onRatingCancelled() {}
    }
    private fun token() = FirebaseMessaging.getInstance().token.result

    @Test fun grantedPermissionRefreshesPushToken() {
        val before = token()
        ResultCallback<Boolean>(popup, 1).onActivityResult(false)
        assertEquals(before, token())
        ResultCallback<Boolean>(popup, 1).onActivityResult(true)
        assertNotEquals(before, token())
    }

    @Test fun closedWebPageReleasesPopup() {
        RatingPopup.lastInstance = popup
        ResultCallback<ActivityResult>(popup, 0).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertNull(RatingPopup.lastInstance)
    }
}
