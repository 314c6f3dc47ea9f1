/*
 * Reacts to each rating bar change by showing one of three emoji images, rewriting the two message
 * texts, and enabling and relabelling the rate button. Ratings of 4 or more get the love set and
 * everything lower gets the cry set. Each view is nullable, and an update is skipped wherever its
 * view is null. The button is read from the Ref.ObjectRef on every change, so the listener uses
 * whatever view the holder points at when the rating moves.
 */
package app.premium

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.transition.TransitionManager
import com.solnerix.travel.austria.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref

class RatingChangeListener(mother: PremiumActivity,
                           @JvmField val rateButton: Ref.ObjectRef<View>,
                           @JvmField val smileEmoji: ShapeableImageView?,
                           @JvmField val loveEmoji: ShapeableImageView?,
                           @JvmField val cryEmoji: ShapeableImageView?,
                           @JvmField val ratingMessage: MaterialTextView?,
                           @JvmField val ratingSubMessage: MaterialTextView?) :
    RatingBar.OnRatingBarChangeListener {

    /**
     * The PremiumActivity passed in is kept as a RatingPopup, which supplies activity and
     * isRegionZero below.
     */
    @JvmField val mother: RatingPopup = mother

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val sceneRoot: ViewGroup = mother.activity.window.decorView.rootView as ViewGroup
        // Starts a delayed transition on the window root so the visibility and text changes below
        // animate; null selects the default transition.
        TransitionManager.beginDelayedTransition(sceneRoot,null)
        // A non-null view that is not a MaterialButton makes this cast throw ClassCastException.
        val btn = rateButton.element as MaterialButton?
        btn?.isEnabled = true
        // fromUser is ignored, so changes made in code take the same path. For example, 4.0 and
        // 5.0 pass, while 3.5 and 0 fall to the cry branch.
        if (rating > 3.99f) {
            smileEmoji?.visibility = View.GONE
            loveEmoji?.visibility = View.VISIBLE
            cryEmoji?.visibility = View.GONE
            ratingMessage?.text = mother.activity.getString(R.string.love_main)
            ratingSubMessage?.text = mother.activity.getString(R.string.love_sub)
            // The label depends on store region: a storeCode starting with '0' picks
            // love_button_one.
            val buttonText = if (mother.isRegionZero()) {
                R.string.love_button_one
            } else {
                R.string.love_button
            }
            btn?.text = mother.activity.getString(buttonText)
        } else {
            smileEmoji?.visibility = View.GONE
            loveEmoji?.visibility = View.GONE
            cryEmoji?.visibility = View.VISIBLE
            ratingMessage?.text = mother.activity.getString(R.string.cry_main)
            ratingSubMessage?.text = mother.activity.getString(R.string.cry_sub)
            btn?.text = mother.activity.getString(R.string.cry_button)
        }
    }
}
