/*
 * Holds the state behind the banner and interstitial ads, the lotto screen, billing and the rating
 * popup, all working on the host activity, which must be set through hostActivity before any call
 * that touches views. The companion flags isPremium and rewardGranted are what AdCover.adsOff
 * reads, so setting either stops refreshAds and the lotto interstitial. updateTextState creates
 * and connects the shared companion billingClient. Purchase answers go to purchasesCallback, which
 * fills purchases, and the products list drives the button and item texts. The lotto numbers come
 * from a seeded Random, so the same day, birth year and draw count give the same six numbers.
 */
package app.premium

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.transition.TransitionManager
import builder.RequestBuilder
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.cv
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.review.ReviewManager
import com.solnerix.travel.austria.R
import common.AdLayoutListener
import f2.j_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.jvm.internal.Ref
import request.AdLoadRequest
import unnamed.CrispyAppManager

/** The app's premium side (ads, billing, rating popup, lotto), held by AustriaActivity; not an Activity. */
class PremiumActivity : RatingPopup(), AdapterView.OnItemSelectedListener {
    @JvmField var isLandscape = false
    @JvmField var versionName: String? = null
    @JvmField var licenseText = ""
    @JvmField var isRunning = false
    @JvmField var curBottomActionBar = false
    @JvmField var curAnchorId = 0
    @JvmField var purchaseViewCount = 0
    @JvmField var retryBilling = false
    @JvmField var busy = false
    @JvmField var icecreamEnabled = false
    @JvmField var bannerLowRate: AdView? = null
    @JvmField var secondBanner: AdView? = null
    @JvmField var thirdBanner: AdView? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedAd: cv? = null
    @JvmField var lastInterstitialTime = 0L
    @JvmField var reviewManager: ReviewManager? = null
    @JvmField var spinnerYearAdapter: ArrayAdapter<String>? = null
    @JvmField val lottoTextViews = ArrayList<MaterialTextView>()
    @JvmField val products = ArrayList<j_2>()
    /** Product ids of the purchases billing reported. */
    @JvmField val purchases = ArrayList<String>()
    /**
     * Every billing client that updateTextState creates gets this one callback, so purchase
     * answers land in this object's purchases list.
     */
    @JvmField var purchasesCallback = PurchasesQueryCallback(this)
    /** Birth year from the spinner (0: none) and refresh count: with the day they seed the draw. */
    @JvmField var birthYear = 0
    @JvmField var lottoDraw = 0
    @JvmField var lottoNumbers: Set<Int> = emptySet()
    /**
     * Counts down on each lotto refresh and starts at 0, so the first refresh can already load an
     * interstitial unless setLottoAdTimes ran before it.
     */
    private var refreshesLeft = 0
    /**
     * ownClient is the client this object made, and connecting stays true from startConnection
     * until its answer; together they stop updateTextState from connecting twice.
     */
    private var ownClient: BillingClient? = null
    private var connecting = false

    var hostActivity: Activity
        get() = activity
        set(v) { activity = v }
    fun getActivity(): Activity = activity
    var activityLauncher: ActivityResultLauncher<Intent>?
        get() = webLauncher
        set(v) { webLauncher = v }
    var crispyAppManager: CrispyAppManager?
        get() = appManager
        set(v) { if (v != null) appManager = v }
    var backPressedCallback: OnBackPressedCallback
        get() = backDispatcher
        set(v) { backDispatcher = v }
    val purchasesListener: PurchasesQueryCallback get() = purchasesCallback

    fun isPremium(): Boolean = Companion.isPremium
    fun isPurchased(): Boolean = purchases.isNotEmpty()

    // ---- ads
    fun hideAds() {
        activity.findViewById<View>(R.id.adLayout)?.visibility = View.GONE
        activity.findViewById<View>(R.id.closeAdButton)?.visibility = View.GONE
    }

    /** Puts the banner (back) into adLayout and loads it, unless ads are off. */
    fun refreshAds() {
        val banner = bannerLowRate ?: return
        if (AdCover.adsOff()) return
        val layout = activity.findViewById<LinearLayout>(R.id.adLayout) ?: return
        val progress = activity.findViewById<CircularProgressIndicator>(R.id.adProgress) ?: return
        // The banner is re-added only when detached, because adding a view that already has a
        // parent throws.
        if (banner.parent == null) layout.addView(banner)
        layout.visibility = View.VISIBLE
        activity.findViewById<View>(R.id.closeAdButton)?.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        val holder = Ref.ObjectRef<LinearLayout>()
        holder.element = layout
        banner.setAdListener(LayoutResetCallback(holder, progress, 0))
        banner.loadAd(AdLoadRequest(RequestBuilder(15)))
    }

    /** Takes the banner out of adLayout until the next refreshAds (resume). */
    fun closeBanner() {
        val banner = bannerLowRate ?: return
        (banner.parent as? ViewGroup)?.removeView(banner)
        hideAds()
    }

    fun onOrientationChanged(landscape: Boolean) {
        isLandscape = landscape
        val layout = bannerLowRate?.parent as? LinearLayout ?: return
        layout.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(1, this, layout))
        // Forces a layout pass so the AdLayoutListener sees the current width and resizes the
        // banner.
        layout.requestLayout()
    }

    fun presentRewardedAd() {
        // Nothing happens while rewardedAd is null; the cast throws if the host activity does not
        // implement OnUserEarnedRewardListener.
        rewardedAd?.b(activity, activity as OnUserEarnedRewardListener)
    }

    /** Re-arms the number of lotto refreshes before an interstitial is due. */
    fun setLottoAdTimes() {
        refreshesLeft = LOTTO_REFRESHES_PER_AD
    }

    /** Refresh button: a new draw; every few refreshes an interstitial, at most once a minute. */
    fun refreshLotto() {
        // busy blocks repeat presses; this method only sets it, and the DeferredTask posted below
        // runs 500 ms later.
        if (busy) return
        busy = true
        val old = lottoNumbers
        // Keeps drawing with the next count until the set differs, so each press changes the shown
        // numbers.
        do { lottoDraw++; resetTodayLottos() } while (lottoNumbers == old)
        // Worked case: setLottoAdTimes leaves 3, and the third refresh brings it to 0. If ads are
        // on, no interstitial is held and 60 000 ms have passed since the last one, the count is
        // re-armed and a load starts. Otherwise the count keeps falling below 0, and the next
        // refresh that meets the other conditions loads.
        if (--refreshesLeft <= 0 && !AdCover.adsOff() && interstitialAd == null &&
            Date().time - lastInterstitialTime >= INTERSTITIAL_GAP_MS) {
            setLottoAdTimes()
            AdCover.setShown(activity, true)
            InterstitialAd.load(activity, INTERSTITIAL_UNIT, AdLoadRequest(RequestBuilder(15)), InterstitialLoadCallback(this))
        }
        Handler(Looper.getMainLooper()).postDelayed(DeferredTask(this, 1), 500L)
    }

    // ---- lotto
    /** Draws 6 distinct numbers of 1..45 seeded by today, the birth year and the refresh count; marks them. */
    fun resetTodayLottos() {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toLong()
        // Worked seed: day value D, birth year 1990 and draw 2 give D × 1,000,000 + 1,990,000 + 2.
        // Long arithmetic keeps the eight-digit day times a million from overflowing.
        val rnd = Random(day * 1_000_000L + birthYear * 1000L + lottoDraw)
        val pool = (1..45).toMutableList()
        // Each pick removes its number from the pool, which shrinks from 45 to 40, so the six
        // numbers are distinct.
        lottoNumbers = List(6) { pool.removeAt(rnd.nextInt(pool.size)) }.toSortedSet()
        // The view at index i stands for number i + 1. Every view is restyled, so a mark from an
        // earlier draw does not linger.
        lottoTextViews.forEachIndexed { i, v ->
            val marked = (i + 1) in lottoNumbers
            v.text = (i + 1).toString()
            v.isSelected = marked
            v.setBackgroundColor(if (marked) LOTTO_MARK else Color.TRANSPARENT)
            v.setTypeface(null, if (marked) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder; p > 0 holds year currentYear - p + 1.
        birthYear = if (position > 0) Calendar.getInstance().get(Calendar.YEAR) - position + 1 else 0
        // A newly chosen year starts its draws from count 0, so its first set for the day is
        // fixed.
        lottoDraw = 0
        resetTodayLottos()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        birthYear = 0
        resetTodayLottos()
    }

    // ---- billing
    /** (Re)connects billing while not connected, or anew when retryBilling is set. */
    fun updateTextState() {
        // ownClient is tested first, so the lateinit billingClient is not read before it is
        // assigned, which would throw.
        val own = ownClient != null && billingClient === ownClient
        if (own && (isConnected || connecting) && !retryBilling) return
        retryBilling = false
        // Only a client this object made is ended here; a billingClient assigned elsewhere is just
        // replaced.
        if (own) billingClient.endConnection()
        val client = BillingClient(activity.applicationContext, purchasesCallback)
        ownClient = client
        billingClient = client
        connecting = true
        client.startConnection { result ->
            if (billingClient === client) {
                connecting = false
                isConnected = result.responseCode == 0
                ProductLoader(this).onBillingResult(result)
            }
        }
    }

    private fun periodText(i: Int): String? {
        val id = products.getOrNull(i)?.a ?: return null
        val res = when {
            // adreward and unknown suffixes return null from the function. An id ending in 1year
            // gives the 12-month text, and one ending in 3month gives the 3-month text.
            id == "adreward" -> return null
            id.endsWith("12month") || id.endsWith("1year") -> R.string.period_12month
            id.endsWith("3month") -> R.string.period_3month
            id.endsWith("1month") -> R.string.period_1month
            else -> return null
        }
        return activity.getString(res)
    }

    /**
     * Checked in order: anything purchased gives the purchased text on every row, then the
     * adreward row, then the period text, then the raw product id, then an empty string for a
     * missing row.
     */
    fun getButtonText(i: Int): String = when {
        isPurchased() -> activity.getString(R.string.purchased_button)
        products.getOrNull(i)?.a == "adreward" -> activity.getString(R.string.adreward_button)
        else -> periodText(i) ?: products.getOrNull(i)?.a ?: ""
    }

    /**
     * Same order as getButtonText, but an unknown period gives an empty text instead of the id,
     * and a known period is put into the premium_item format.
     */
    fun getItemText(i: Int): String = when {
        isPurchased() -> activity.getString(R.string.purchased_item)
        products.getOrNull(i)?.a == "adreward" -> activity.getString(R.string.adreward_item)
        else -> periodText(i)?.let { activity.getString(R.string.premium_item, it) } ?: ""
    }

    // ---- rating popup
    fun closeRatingPopup() {
        TransitionManager.beginDelayedTransition(activity.window.decorView.rootView as ViewGroup, null)
        activity.findViewById<View>(R.id.ratingPopup)?.visibility = View.GONE
        activity.findViewById<View>(R.id.endingBack)?.visibility = View.GONE
    }

    /** Four stars or more: the in-app review flow, then the popup closes. */
    override fun onRatingComplete() {
        // Set first, so the rating counts as done even without a review manager. The popup closes
        // once the flow finishes, whether the request or the launch succeeded or not.
        ratingDone = true
        val manager = reviewManager ?: return closeRatingPopup()
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result).addOnCompleteListener { closeRatingPopup() }
            else closeRatingPopup()
        }
    }

    override fun onRatingCancelled() {
        closeRatingPopup()
    }

    companion object {
        @JvmField var isPremium = false
        @JvmField var isConnected = false
        @JvmField var rewardGranted = false
        /**
         * PurchaseClickHandler also reads this; reading it before updateTextState assigns it
         * throws.
         */
        lateinit var billingClient: BillingClient
        private const val LOTTO_REFRESHES_PER_AD = 3
        private const val INTERSTITIAL_GAP_MS = 60_000L
        /**
         * Opaque ARGB mark colour, turned into an Int with toInt() because the literal is outside
         * the Int range.
         */
        private const val LOTTO_MARK = 0xFFFFC107.toInt()
        // Google's published test ad units.
        const val INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712"
        const val REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917"
    }
}
