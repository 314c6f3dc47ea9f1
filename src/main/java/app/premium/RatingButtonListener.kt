package app.premium

import android.view.View
import android.widget.RatingBar
import com.solnerix.travel.austria.AustriaActivity
import kotlin.jvm.internal.Ref

/** Bottom button (shows the rating popup) or rate button (acts on the rating bar held in [ref]). */
class RatingButtonListener(@JvmField val ref: Ref.ObjectRef<View>, @JvmField val premium: PremiumActivity,
                           private val rate: Boolean) : View.OnClickListener {
    constructor(activity: AustriaActivity, bottomButton: Ref.ObjectRef<View>) : this(bottomButton, activity.premium, false)
    constructor(ratingBar: Ref.ObjectRef<View>, premium: PremiumActivity) : this(ratingBar, premium, true)

    override fun onClick(view: View) {
        if (!rate) return premium.showRatingPopup()
        val rating = (ref.element as RatingBar?)?.rating ?: 0f
        premium.selectedRating = rating.toInt()
        // Same threshold as RatingChangeListener's love state.
        if (rating > 3.99f) premium.onRatingComplete() else premium.onRatingCancelled()
    }
}
