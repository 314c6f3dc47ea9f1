/*
 * Builds and runs the main screen around a `PremiumActivity` object that is created as a plain
 * helper, not started as an activity. `onCreate` points that helper at this activity first. It
 * then sets up notification permission, ads, rating widgets, the lotto number views and the
 * birth-year spinner, asks for the map asynchronously, and finally parses a raw resource into
 * `places`. The pause, resume and destroy callbacks forward to the helper's three banners and its
 * static billing client. `showLayout` switches between the map, purchase and lotto panels and
 * fills up to five purchase slots from `premium.products`. The helper keeps shared state across
 * these calls, including `isRunning`, `purchaseViewCount` and static flags such as
 * `PremiumActivity.isConnected`.
 */
package com.solnerix.travel.austria

import a2.e_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.premium.AdCover
import androidx.transition.TransitionManager
import com.solnerix.crispylib.MyFirebaseMessagingService
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.AdLayoutListener
import common.AdsInitListener
import common.MenuClickHandler
import common.NotificationPermission
import app.premium.PremiumActivity
import common.PurchaseClickHandler
import app.premium.RatingChangeListener
import common.RatingClickHandler
import app.premium.RatingButtonListener
import app.premium.ReminderTimer
import common.ResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import places.Place
import mapview.MapController
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnUserEarnedRewardListener

/**
 * Implements the rewarded-ad, marker-click and map-ready callbacks; `getMapAsync(this)` in
 * `onCreate` is what registers it for the map.
 */
class AustriaActivity :
    AppCompatActivity(),
    OnUserEarnedRewardListener,
    GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    companion object {
        const val DEFAULT_MODE = 0
    }
    
    /**
     * Created along with the activity and given this activity; `onCreate` hands the same instance
     * to `premium` and registers it with `BackPressHelper`, so both share one callback.
     */
    val backPressedCallback = BackPressCallback(this)
    /**
     * Made with a plain constructor, so nothing is attached until `onCreate` assigns
     * `hostActivity`; every later `premium.getActivity()` call in this class runs after that
     * assignment.
     */
    val premium = PremiumActivity()
    /**
     * Filled only by the raw-resource parse at the end of `onCreate`, and only while the list is
     * empty.
     */
    @JvmField val places = ArrayList<Place>()
    @JvmField var currentIndex = -1
    @JvmField var map: MapController? = null
    /**
     * Assigned in `onCreate` from `R.id.moreInfo`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var detailPanel: ExtendedFloatingActionButton
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The flag is only ever set to true here; later rotations reach the helper through
        // `onConfigurationChanged` instead.
        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) premium.isLandscape = true
        setContentView(R.layout.activity_main)
    
        // Must come before the first `premium.getActivity()` call below, which all of the wiring
        // that follows depends on.
        premium.hostActivity = this
        // A static field, so the last activity created wins; it is set on every `onCreate`.
        MyFirebaseMessagingService.activityClass = AustriaActivity::class.java
    
        val appContext = applicationContext
        // API 33 added the `PackageInfoFlags` overload and deprecated the int-flags form, so each
        // branch calls the one its platform expects.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        }
        val versionName = packageInfo.versionName
        premium.versionName = versionName
        // With a `versionName` of "1.2", this produces "(1.2) " followed by the `licensestr`
        // string resource.
        premium.licenseText = "(" + versionName + ") " + getString(R.string.licensestr)
        premium.backPressedCallback = backPressedCallback
    
        // The cast below is only attempted when the helper's activity is an `AppCompatActivity`,
        // since `registerForActivityResult` needs one; the launcher has to be registered during
        // `onCreate`.
        if (premium.getActivity() is AppCompatActivity) {
            premium.activityLauncher = (premium.getActivity() as AppCompatActivity)
                .registerForActivityResult(StartActivityForResult(), ResultCallback(premium, 0))
            // Below API 33 and when the permission is
            // already granted, control goes straight to onGranted. When a rationale is due,
            // neither the request nor onGranted runs here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(premium.getActivity().applicationContext, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // 알림 권한 설명을 띄울 상황이 아니면 바로 권한 요청
                if (!ActivityCompat.shouldShowRequestPermissionRationale(premium.getActivity(), "android.permission.POST_NOTIFICATIONS")) {
                    (premium.getActivity() as AppCompatActivity)
                        .registerForActivityResult(RequestPermission(), ResultCallback(premium, 1))
                        .launch("android.permission.POST_NOTIFICATIONS")
                }
            } else {
                // Also reached on devices below API 33, where no runtime notification permission
                // exists.
                NotificationPermission.onGranted()
            }
        }
        
        BackPressHelper.register(this, backPressedCallback)
        // The value is thrown away; reading the property only obtains the Analytics instance.
        Firebase.analytics
    
        // The cast throws `ClassCastException` if the manifest's application class is not `App`.
        val crispyAppManager = (application as App).crispyAppManager
        premium.crispyAppManager = crispyAppManager
        // A missing key reads as 0, so a fresh install starts non-premium; any nonzero stored
        // value counts as premium.
        PremiumActivity.isPremium = premium.getActivity().getSharedPreferences("PremiumMain", MODE_PRIVATE).getInt("isPremium", 0) != 0
        // Ads are hidden whenever AdCover.adsOff() holds. The same check keeps the banner from being built
        // below.
        if(AdCover.adsOff()) {
            premium.hideAds()
        }
        
        // A hard cast, so onCreate fails if the layout has no `exitButton`; most of the other
        // buttons below use safe calls and tolerate absence.
        val exitBtn = premium.getActivity().findViewById<View>(R.id.exitButton) as MaterialButton
        exitBtn.setOnClickListener(MenuClickHandler(premium, 4))
    
        // 네트워크(셀룰러/와이파이)에 연결돼 있을 때만 배너 광고 표시
        val showBanner = !AdCover.adsOff() && run {
            val activity = premium.getActivity()
            // Below API 23, `activeNetwork` does not exist, so the network check is skipped and
            // the banner counts as shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Gives null when there is no active network, which makes the whole expression
                // false and hides the banner.
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            } else true
        }
        // `showBanner` already includes the `adsOff` test, so premium or ad-free users always take
        // the `else` branch here.
        if (showBanner) {
            // The SDK is initialized before the `AdView` is built and added, and `refreshAds` runs
            // last.
            MobileAds.initialize(premium.getActivity(), AdsInitListener(0))
            premium.bannerLowRate = AdView(premium.getActivity())
    
            (premium.getActivity().findViewById<View>(R.id.adLayout) as LinearLayout).apply {
                this.addView(premium.bannerLowRate)
    
                // The listener gets the container itself and runs on every global layout pass of
                // this view tree, not just once.
                viewTreeObserver.addOnGlobalLayoutListener(
                    AdLayoutListener(1, premium, this)
                )
            }
            premium.refreshAds()
        } else {
            premium.hideAds()
            // A safe call, so this does nothing when the app manager is null.
            premium.crispyAppManager?.adsEnabled = false
        }
        
        premium.isRunning = true
        premium.curBottomActionBar = true
        // Records `bottomButton` as the current anchor id, matching the extended button wired
        // further down.
        premium.curAnchorId = R.id.bottomButton
    
        val closeRateBtn = premium.getActivity().findViewById<FloatingActionButton>(R.id.closeRateButton)
        // Safe call: the close-rate button is optional in the layout.
        closeRateBtn?.setOnClickListener(RatingClickHandler(premium, 0))
        
        premium.reviewManager = ReviewManagerFactory.create(premium.getActivity())
        // `Ref.ObjectRef` wrappers let the rating listeners share one mutable reference to the
        // rating bar and rate button instead of capturing fixed views.
        val ratingBarTag = Ref.ObjectRef<View>()
        ratingBarTag.element = premium.getActivity().findViewById(R.id.ratingBar)
        val smileEmoji = premium.getActivity().findViewById<ShapeableImageView>(R.id.smileEmoji)
        val loveEmoji = premium.getActivity().findViewById<ShapeableImageView>(R.id.loveEmoji)
        val cryEmoji = premium.getActivity().findViewById<ShapeableImageView>(R.id.cryEmoji)
        val ratingMessage = premium.getActivity().findViewById<MaterialTextView>(R.id.ratingMessage)
        val ratingSubMessage = premium.getActivity().findViewById<MaterialTextView>(R.id.ratingSubMessage)
        
        val rateButtonTag = Ref.ObjectRef<View>()
        rateButtonTag.element = premium.getActivity().findViewById(R.id.rateButton)
        (ratingBarTag.element as RatingBar?)?.setOnRatingBarChangeListener(RatingChangeListener(premium, rateButtonTag, smileEmoji, loveEmoji, cryEmoji, ratingMessage, ratingSubMessage))
        
        (rateButtonTag.element as MaterialButton?)?.setOnClickListener(RatingButtonListener(ratingBarTag, premium))
        // The star and more buttons share `RatingClickHandler` and differ only in the int
        // argument; both tolerate missing views.
        premium.getActivity().findViewById<MaterialButton>(R.id.starButton)?.setOnClickListener(RatingClickHandler(premium, 1))
        premium.getActivity().findViewById<MaterialButton>(R.id.moreButton)?.setOnClickListener(RatingClickHandler(premium, 2))
        
        (premium.getActivity().findViewById<View>(R.id.closeAdButton) as FloatingActionButton)
            .setOnClickListener(MenuClickHandler(premium, 0))// ExtendedFloatingActionButton and FloatingActionButton are derived both from View
        
        // The lotto buttons are looked up from the window's root view rather than the content
        // view; each is optional.
        val rootView = premium.getActivity().window.decorView.rootView
        rootView.findViewById<ImageButton>(R.id.lottoBackButton)?.setOnClickListener(MenuClickHandler(premium, 1))
        rootView.findViewById<ExtendedFloatingActionButton>(R.id.refreshLottoButton)?.setOnClickListener(MenuClickHandler(premium, 2))
        rootView.findViewById<ExtendedFloatingActionButton>(R.id.viewLottoPrize)?.setOnClickListener(MenuClickHandler(premium, 3))
        
        val spinner = premium.getActivity().findViewById<Spinner>(R.id.spinnerYear)
        val years = ArrayList<String>()
        // The first entry ("year of birth") is a header placed ahead of every real year, so
        // spinner position 0 is not a year.
        years.add("태어난 연도")
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // If the current year is Y, the list holds 102 entries: the header, then Y down to Y-100
        // inclusive, newest first.
        val minimumSupportedYear = currentYear - 100
        for (year in currentYear downTo minimumSupportedYear)
            years.add(year.toString())
    
        // The item and the drop-down rows both use `lotto_spinner_item`; the adapter is stored on
        // the helper so it can be reached there later.
        premium.spinnerYearAdapter = ArrayAdapter(premium.getActivity().applicationContext, R.layout.lotto_spinner_item, years).also {
            it.setDropDownViewResource(R.layout.lotto_spinner_item)
        }
    
        spinner?.adapter = premium.spinnerYearAdapter
        // `premium` itself receives the spinner's selection events.
        spinner?.onItemSelectedListener = premium

        val lottoTextViews = premium.lottoTextViews
        // Cleared first so the list holds exactly these 45 views in id order: index k refers to
        // `lottoTextN(k+1)`, for example index 0 refers to N1 and index 44 to N45.
        lottoTextViews.clear()
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN1))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN2))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN3))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN4))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN5))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN6))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN7))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN8))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN9))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN10))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN11))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN12))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN13))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN14))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN15))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN16))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN17))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN18))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN19))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN20))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN21))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN22))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN23))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN24))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN25))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN26))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN27))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN28))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN29))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN30))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN31))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN32))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN33))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN34))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN35))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN36))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN37))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN38))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN39))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN40))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN41))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN42))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN43))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN44))
        lottoTextViews.add(premium.getActivity().findViewById(R.id.lottoTextN45))
        
        // Called only after all 45 views are in the list, followed by `updateTextState`.
        premium.resetTodayLottos()
        
        premium.updateTextState()
        
        val bottomButtonTag = Ref.ObjectRef<View>()
        // Hard cast: the layout must provide `bottomButton` as an `ExtendedFloatingActionButton`.
        val bottomButton = findViewById<View>(R.id.bottomButton) as ExtendedFloatingActionButton
        bottomButtonTag.element = bottomButton
        // This `RatingButtonListener` takes the activity and the bottom button's ref, unlike the
        // rate-button listener above, which takes the rating bar ref and the helper.
        bottomButton.setOnClickListener(RatingButtonListener(this, bottomButtonTag))
        detailPanel = findViewById(R.id.moreInfo)
        // The premium button opens panel 1 (purchase) and the lotto button opens panel 2 (lotto)
        // through `showLayout`.
        findViewById<View>(R.id.premiumButton).setOnClickListener { showLayout(1) }
        findViewById<View>(R.id.lottoButton).setOnClickListener { showLayout(2) }
        
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    
        // Also called on every `showLayout`, so it runs again on each panel switch.
        premium.setLottoAdTimes()
    
        val placeList = places
        // Runs on every `onCreate` of a new instance, because `places` starts empty.
        if(placeList.size == 0)
            resources.openRawResource(R.raw.map).use { it.readBytes() }.run {
                // 한 줄: 쉼표로 구분된 네 값과 줄 끝까지의 제목, "solnerix" 항목에서 끝
                var paraL = 0
                var paraR = 0
                while(true) {
                    paraR = paraL
                    // There is no end-of-array test, so every record must contain four commas
                    // before its title and the data must reach the sentinel entry.
                    while(this[paraR] != ','.code.toByte()) paraR++
                    val productId = String(copyOfRange(paraL, paraR), Charset.forName("UTF-8"))
                    val item = Place()
                    // `run` is inline, so this `return` leaves `onCreate` itself; it is the last
                    // step, so nothing is skipped. The `Place` made just before is discarded, and
                    // the sentinel row is never added.
                    if(productId == "solnerix") return
                    item.product_id = productId

                    paraL = paraR + 1
                    paraR = paraL
                    while(this[paraR] != ','.code.toByte()) paraR++
                    item.sequence = String(copyOfRange(paraL, paraR), Charset.forName("UTF-8"))
    
                    paraL = paraR + 1
                    paraR = paraL
                    while(this[paraR] != ','.code.toByte()) paraR++
                    item.lat = String(copyOfRange(paraL, paraR), Charset.forName("UTF-8")).toDouble()
    
                    paraL = paraR + 1
                    paraR = paraL
                    while(this[paraR] != ','.code.toByte()) paraR++
                    item.lng = String(copyOfRange(paraL, paraR), Charset.forName("UTF-8")).toDouble()
    
                    paraL = paraR + 1
                    paraR = paraL
                    // The title runs to the first CR or LF and may contain commas.
                    while(this[paraR] != '\r'.code.toByte() && this[paraR] != '\n'.code.toByte()) paraR++
                    item.title = String(copyOfRange(paraL, paraR), Charset.forName("UTF-8"))
                    
                    // Skips exactly two bytes, so each line must end in `\r\n`; the next record's
                    // id starts right after them.
                    paraL = paraR + 2
                    placeList.add(item)
                }
            }
    }
    
    var extraState: e_2? = null
    /**
     * Destroys all three banners before the billing and reminder steps; the safe calls cover
     * banners that were never built.
     */
    public override fun onDestroy() {
        premium.bannerLowRate?.destroy()
        premium.secondBanner?.destroy()
        premium.thirdBanner?.destroy()
        
        // The connection is closed only for non-purchasers with an open connection. Clearing the
        // static flag keeps `onResume` from querying a closed client.
        if(!premium.isPurchased() && PremiumActivity.isConnected) {
            PremiumActivity.billingClient.endConnection()
            PremiumActivity.isConnected = false
        }
        premium.curBottomActionBar = false
        premium.isRunning = false
        
        // `interval` is 86,400,000 ms. A stored value of 0 means no reminder time was ever
        // recorded, so the timer starts; otherwise it starts only when more than a day has passed
        // since "LastNotiTimeA".
        if(!AdCover.adsOff()) {
            val interval = 1000*60*60*24 // millisecondsInDay
            val time = premium.getActivity().getSharedPreferences("Main", MODE_PRIVATE).getLong("LastNotiTimeA", 0)
            val now = Date().time
            if(time == 0L || now - time > interval)
                ReminderTimer(premium).start()
        }
        super.onDestroy()
    }
    
    /**
     * Banners are paused and `closeBanner` runs before `super.onPause`.
     */
    override fun onPause() {
        premium.bannerLowRate?.pause()
        premium.secondBanner?.pause()
        premium.thirdBanner?.pause()

        premium.closeBanner()
        super.onPause()
    }
    
    /**
     * Mirrors `onPause`: `super` runs first, then the banners resume.
     */
    public override fun onResume() {
        super.onResume()
        premium.bannerLowRate?.resume()
        premium.secondBanner?.resume()
        premium.thirdBanner?.resume()

        if(!premium.isPurchased() && PremiumActivity.isConnected) {
            // Re-queries subscription purchases ("subs") on every resume while the connection flag
            // is set, reporting to the helper's `purchasesListener`.
            PremiumActivity.billingClient.queryPurchasesAsync("subs", premium.purchasesListener)
        }
            
        premium.refreshAds()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes true only for landscape, which lets the helper adjust after a rotation without
        // the activity being recreated.
        premium.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
    
    /**
     * 1 shows the purchase panel, 2 shows the lotto panel, and any other value shows the map. The
     * app bar is hidden in every case.
     */
    fun showLayout(fragmentIndex: Int) {
        premium.updateTextState()
    
        (findViewById<View>(R.id.mapLayout) as LinearLayout).let {
            (findViewById<View>(R.id.purchaseLayout) as LinearLayout).let { tLayout ->
                (findViewById<View>(R.id.lottoLayout) as LinearLayout).let { lLayout ->
                    findViewById<AppBarLayout>(R.id.appBar).visibility = View.GONE
                    premium.setLottoAdTimes()
    
                    when (fragmentIndex) {
                        1 -> {
                            // A null transition makes `TransitionManager` use its default
                            // `AutoTransition`, animating the visibility changes that follow.
                            TransitionManager.beginDelayedTransition(
                                window.decorView.rootView as ViewGroup,null
                            )
                            it.visibility = View.GONE
                            tLayout.visibility = View.VISIBLE
                            lLayout.visibility = View.GONE
                            
                            premium.updateTextState()
                            // Counts each time the purchase panel opens. Only at exactly the tenth
                            // view, and only without a purchase, does it set `retryBilling`, clear
                            // `isConnected` and refresh the text state again; the eleventh view
                            // does not repeat this.
                            ++premium.purchaseViewCount
                            if (premium.purchaseViewCount == 10 && !premium.isPurchased()) {
                                premium.retryBilling = true
                                PremiumActivity.isConnected = false
                                premium.updateTextState()
                            }
    
                            val item0button = premium.getActivity().findViewById<View>(R.id.item0button) as MaterialButton
                            val item1button = premium.getActivity().findViewById<View>(R.id.item1button) as MaterialButton
                            val item2button = premium.getActivity().findViewById<View>(R.id.item2button) as MaterialButton
                            val item3button = premium.getActivity().findViewById<View>(R.id.item3button) as MaterialButton
                            val item4button = premium.getActivity().findViewById<View>(R.id.item4button) as MaterialButton
        
                            val item0text = premium.getActivity().findViewById<View>(R.id.item0text) as MaterialTextView
                            val item1text = premium.getActivity().findViewById<View>(R.id.item1text) as MaterialTextView
                            val item2text = premium.getActivity().findViewById<View>(R.id.item2text) as MaterialTextView
                            val item3text = premium.getActivity().findViewById<View>(R.id.item3text) as MaterialTextView
                            val item4text = premium.getActivity().findViewById<View>(R.id.item4text) as MaterialTextView
    
    
                            premium.getActivity().findViewById<ImageButton>(R.id.subscrBackButton)?.setOnClickListener(MenuClickHandler(premium, 5))
                            // All five slots are hidden first so that slots left over from an
                            // earlier, longer product list do not stay visible.
                            item0button.visibility = View.GONE
                            item1button.visibility = View.GONE
                            item2button.visibility = View.GONE
                            item3button.visibility = View.GONE
                            item4button.visibility = View.GONE
        
                            item0text.visibility = View.GONE
                            item1text.visibility = View.GONE
                            item2text.visibility = View.GONE
                            item3text.visibility = View.GONE
                            item4text.visibility = View.GONE
                            
                            // A purchaser sees only slot 0, filled with product 0's texts and a
                            // different menu handler.
                            if(premium.isPurchased()) {
                                item0button.text = premium.getButtonText(0)
                                item0text.text = premium.getItemText(0)
                
                                item0button.visibility = View.VISIBLE
                                item0text.visibility = View.VISIBLE
                                item0button.setOnClickListener(MenuClickHandler(premium, 6))
                            }
                            else {
                                // Slots exist only for indices 0 to 4, so products beyond the
                                // fifth get no button. Slot 0 uses `MenuClickHandler`, while slots
                                // 1 to 4 pass i and i-1; for example, slot 3 gets
                                // `PurchaseClickHandler(premium, 3, 2)`.
                                val size = premium.products.size
                                for (i in 0 until size) {
                                    val buttonText = premium.getButtonText(i)
                                    val itemText = premium.getItemText(i)
                                    when (i) {
                                        0 -> {
                                            item0button.text = buttonText
                                            item0text.text = itemText
    
                                            item0button.visibility = View.VISIBLE
                                            item0text.visibility = View.VISIBLE
                                            item0button.setOnClickListener(MenuClickHandler(premium, 7))
                                        }
                                        1 -> {
                                            item1button.text = buttonText
                                            item1text.text = itemText
    
                                            item1button.visibility = View.VISIBLE
                                            item1text.visibility = View.VISIBLE
                                            item1button.setOnClickListener(PurchaseClickHandler(premium, i, 0))
                                        }
                                        2 -> {
                                            item2button.text = buttonText
                                            item2text.text = itemText
    
                                            item2button.visibility = View.VISIBLE
                                            item2text.visibility = View.VISIBLE
                                            item2button.setOnClickListener(PurchaseClickHandler(premium, i, 1))
                                        }
                                        3 -> {
                                            item3button.text = buttonText
                                            item3text.text = itemText
    
                                            item3button.visibility = View.VISIBLE
                                            item3text.visibility = View.VISIBLE
                                            item3button.setOnClickListener(PurchaseClickHandler(premium, i, 2))
                                        }
                                        4 -> {
                                            item4button.text = buttonText
                                            item4text.text = itemText
    
                                            item4button.visibility = View.VISIBLE
                                            item4text.visibility = View.VISIBLE
                                            item4button.setOnClickListener(PurchaseClickHandler(premium, i, 3))
                                        }
                                    }
                                }
                            
                                // With exactly two products, slot 2 is otherwise unused, so for a
                                // premium user it becomes the manage-subscription button with its
                                // text line hidden.
                                if(size == 2 && PremiumActivity.isPremium) {//구독 중인지 분기
                                    item2button.text = premium.getActivity().getString(R.string.manage_subscription)
                                    item2text.text = ""
                                    item2button.visibility = View.VISIBLE
                                    item2text.visibility = View.GONE
                                    item2button.setOnClickListener(MenuClickHandler(premium, 8))
                                }
                            }
                        }
                        2 -> {
                            TransitionManager.beginDelayedTransition(
                                window.decorView.rootView as ViewGroup,null
                            )
                            // Only the lotto panel stays visible; `purchaseViewCount` and the
                            // slots are left untouched.
                            it.visibility = View.GONE
                            tLayout.visibility = View.GONE
                            lLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            TransitionManager.beginDelayedTransition(
                                window.decorView.rootView as ViewGroup,null
                            )
                            // The fallback for any index other than 1 or 2 returns to the map
                            // view.
                            it.visibility = View.VISIBLE
                            tLayout.visibility = View.GONE
                            lLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Sets the static reward flag and hides ads at once; the flag lives in `PremiumActivity`'s
     * companion, so it is not tied to this activity instance.
     */
    public override fun onUserEarnedReward(reward: RewardItem) {
        PremiumActivity.rewardGranted = true
        premium.hideAds()
    }
}
