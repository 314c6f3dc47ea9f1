/*
 * Abstract base holding the state and helpers for a rating prompt drawn inside an activity.
 * Subclasses must assign the lateinit fields, activity above all, before any method here runs, and
 * they implement the complete and cancel callbacks. showRatingPopup resets the rating bar, emojis
 * and texts to a neutral state and reveals the popup. RatingChangeListener then changes those same
 * views as the user rates. storeCode feeds isRegionZero, which picks both button labels and the
 * developer page link, and openWebPage records this instance in the companion before launching
 * WebActivity.
 */
package app.premium

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsIntent
import androidx.transition.TransitionManager
import com.solnerix.crispylib.WebActivity
import com.solnerix.travel.austria.R
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.messaging.FirebaseMessaging
import unnamed.CrispyAppManager

abstract class RatingPopup  {
    lateinit var backDispatcher: androidx.activity.OnBackPressedCallback
    lateinit var appManager: CrispyAppManager
    @JvmField var webLauncher: ActivityResultLauncher<Intent>? = null
    lateinit var eventLogger: l3_2
    /**
     * Java callers see the getter as g. Until it is assigned, every view lookup or intent here
     * throws UninitializedPropertyAccessException.
     */
    @get:JvmName("g") lateinit var activity: Activity
    @JvmField var lastPromptTime: Long = 0
    @JvmField var suppressReminder = false
    @JvmField var ratingShown = false
    @JvmField var ratingDone = false
    @JvmField var selectedRating = -1
    /**
     * Empty by default, so isRegionZero stays false until a code is stored.
     */
    @JvmField var storeCode = ""
    @JvmField var shareText = ""

    fun isRegionZero(): Boolean {
        // The emptiness check guards the index: "" gives false, "07" gives true, "17" gives false.
        return storeCode.isNotEmpty() && storeCode[0] == '0'
    }

    fun openUrl(url: String) {
        CustomTabsIntent.Builder().build().launchUrl(
            activity,
            Uri.parse(url)
        )
    }
    /**
     * Passes url and title as the extras WebActivity reads.
     */
    fun openWebPage(url: String, title: String) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        // lastInstance is set even when webLauncher is still null; in that case nothing is
        // launched.
        lastInstance = this
        webLauncher?.launch(intent)
    }

    fun openDeveloperPage() {
        // Region zero gets the first store URL. Otherwise the package name prefix chooses between
        // two developer ids.
        val url = if (isRegionZero()) {
            "https://m.onestore.co.kr/mobilepoc/web/apps/appsDetail/more/sellerOtherProduct.omp?sellerKey=SELLER_KEY_PLACEHOLDER&prodId=PRODUCT_ID_PLACEHOLDER&categoryId=DP08"
        } else {
            val devName = activity.applicationContext.packageName
            if (devName.startsWith("com.exampledev.contents.") ||
                devName.startsWith("com.exampledev.travel.")) {
                "https://play.google.com/store/apps/developer?id=Example Dev Studio"
            } else {
                "https://play.google.com/store/apps/developer?id=Example Dev"
            }
        }
        openUrl(url)
    }

    abstract fun onRatingComplete()
    abstract fun onRatingCancelled()

    fun showRatingPopup() {
        // The root is cast to ViewGroup so beginDelayedTransition can animate the resets that
        // follow.
        val sceneRoot: ViewGroup = activity.window.decorView.rootView as ViewGroup
        TransitionManager.beginDelayedTransition(sceneRoot,null)

        val ratingBar = activity.findViewById<RatingBar>(R.id.ratingBar)
        // Clears any earlier rating so each showing starts at zero stars.
        ratingBar.rating = 0f

        val smileEmoji = activity.findViewById<ShapeableImageView>(R.id.smileEmoji)
        val loveEmoji = activity.findViewById<ShapeableImageView>(R.id.loveEmoji)
        val cryEmoji = activity.findViewById<ShapeableImageView>(R.id.cryEmoji)

        // This neutral state is the smile emoji, which neither RatingChangeListener branch ever
        // shows again.
        smileEmoji.visibility = View.VISIBLE
        loveEmoji.visibility = View.GONE
        cryEmoji.visibility = View.GONE

        val rateButton = activity.findViewById<MaterialButton>(R.id.rateButton)
        val ratingMessage = activity.findViewById<MaterialTextView>(R.id.ratingMessage)
        val ratingSubMessage = activity.findViewById<MaterialTextView>(R.id.ratingSubMessage)

        ratingMessage.text = activity.getString(R.string.smile_main)
        ratingSubMessage.text = activity.getString(R.string.smile_sub)
        rateButton.text = activity.getString(R.string.writereview)

        val ratingPopup = activity.findViewById<LinearLayout>(R.id.ratingPopup)
        val endingBack = activity.findViewById<ImageView>(R.id.endingBack)

        // The popup and its backdrop are revealed only when the popup is hidden. If it is already
        // visible, the resets above still apply but visibility is left alone.
        if (ratingPopup.visibility == View.GONE) {
            endingBack.visibility = View.VISIBLE
            ratingPopup.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField var lastInstance: RatingPopup? = null

        @JvmStatic
        fun capitalize(str: String?): String {
            // Only the first character changes: "vienna" becomes "Vienna", "Vienna" is returned as
            // is, and null or "" gives "". A first character with no uppercase form comes back
            // unchanged.
            return if (str.isNullOrEmpty()) ""
            else if (!Character.isUpperCase(str[0])) {
                Character.toUpperCase(str[0]) + str.substring(1)
            } else str
        }

        @JvmStatic
        fun refreshFcmToken() {
            // Deletes the current FCM registration token. The success listener is empty, and
            // failures have no listener.
            val instance = FirebaseMessaging.getInstance()
            instance.deleteToken().addOnSuccessListener {}
        }
    }
}
