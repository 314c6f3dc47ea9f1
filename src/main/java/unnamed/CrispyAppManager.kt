/*
 * Loads and shows the objects held in appOpenAd and interstitialAd around app foregrounding,
 * driven by the activity and process lifecycle callbacks registered in init. onActivityStarted
 * tracks the current activity and starts loads. The process-level onStart puts up an AdCover, then
 * calls loadAds and showAppOpenAd in that order. showAppOpenAd picks a slot by preferSecondAd and
 * a four-hour freshness window measured from loadTime, or leaves the cover up and sets adSkipped.
 * Flags such as loadingFirstAd, adShowing and adsEnabled are shared state that gate repeated loads
 * and shows.
 */
package unnamed

import adlogging.ErrorLog
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.RemoteException
import android.view.View
import app.premium.AdCover
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import builder.RequestBuilder
import com.solnerix.travel.austria.R
import com.google.android.gms.internal.ads.wf
import com.google.android.material.imageview.ShapeableImageView
import java.util.Date
import jobs.RootJob
import loader.AdLoader
import request.AdLoadRequest

class CrispyAppManager(myApp: Application) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
    /**
     * Selects which slot showAppOpenAd and isAdAvailable use, and whether the brandIdentity image
     * is hidden under the cover.
     */
    var preferSecondAd = false
    /**
     * Set when a load starts, so loadAds sends no further request for the same slot; nothing in
     * this class clears it.
     */
    var loadingFirstAd = false
    var loadingSecondAd = false
    var adSkipped = false
    var adShowing = false
    var appOpenAd: wf? = null
    var interstitialAd: wf? = null
    var appOpenCallback: AdLoadCallback? = null
    var interstitialCallback: AdLoadCallback? = null
    var firstLoader: AdLoader? = null
    var secondLoader: AdLoader? = null
    /**
     * One timestamp shared by both slots; every freshness check compares its age with 4 hours,
     * that is 14,400,000 ms.
     */
    var loadTime: Long = 0
    val autoShow: Boolean
    var adUnitId = ""
    /**
     * Milliseconds the cover should be up before a show: 1500 on the first foreground, lowered to
     * 500 by onStart afterwards.
     */
    var timeoutMillis = 1500
    var isFirstStart = true
    val job = RootJob(null)
    var adsEnabled = true
    var usesSecondAd = false

    init {
        adUnitId = "ca-app-pub-0000000000000000/0000000000"
        autoShow = true
        // With both registrations in place, the activity callbacks and the process-level onStart
        // below drive all loading and showing.
        myApp.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {}



    fun loadAds() {
        // Without a current activity nothing loads; onActivityStarted calls this again once one
        // exists. Below API level M the network check is skipped and adsEnabled keeps its value.
        currentActivity?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                val offline = capabilities?.let {
                    !(it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || it.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ))
                }
                ?: true
                // No active network, no capabilities, or neither cellular nor Wi-Fi transport
                // counts as offline. While adsEnabled is false, showAppOpenAd only takes the cover down.
                if (offline) {
                    adsEnabled = false
                    AdCover.setShown(activity, false)
                    return
                }
                // Back online: ads come back on unless the user is premium or has the reward.
                if (!AdCover.adsOff()) adsEnabled = true
            }
            // Both ages come from loadTime; for example, a loadTime 5 h ago gives 18,000,000 ≥
            // 14,400,000, so a reload is due even with an object cached.
            val firstExpired = Date().time - loadTime >= (3600 * 4) * 1000
            val secondExpired = Date().time - loadTime >= (3600 * 4) * 1000
            if (appOpenAd == null || firstExpired) {
                if (!loadingFirstAd) {
                    loadingFirstAd = true
                    val request = AdLoadRequest(RequestBuilder(15))
                    appOpenCallback = AdLoadCallback(this, activity, 0)
                    val callback = appOpenCallback ?: return@let
                    wf.a(activity.applicationContext, adUnitId, request, 1, callback)

                }
            }
            // The second slot loads only when usesSecondAd is true, and this class never sets it
            // to true.
            if (usesSecondAd && (interstitialAd == null || secondExpired)) {
                if (!loadingSecondAd) {
                    loadingSecondAd = true
                    val request = AdLoadRequest(RequestBuilder(15))
                    interstitialCallback = AdLoadCallback(this, activity, 1)
                    val callback = interstitialCallback ?: return@let
                    wf.a(activity.applicationContext, adUnitId, request, 2, callback)
                }
            }
        }
    }

    fun isAdAvailable(): Boolean {
        // Applies the same four-hour window as showAppOpenAd to the slot that preferSecondAd
        // selects.
        return if (preferSecondAd) {
            interstitialAd != null && Date().time - loadTime < 1000 * (3600 * 4)
        } else {
            appOpenAd != null && Date().time - loadTime < 1000* (3600 * 4)
        }
    }

    fun showAppOpenAd() {
        // With ads off, the cover that onStart put up comes down again.
        if (!adsEnabled) currentActivity?.let { AdCover.setShown(it, false) }
        // adShowing blocks another show while one is in progress; it is set below when a show
        // starts.
        if (!adsEnabled || adShowing) return
        currentActivity?.let { activity ->
            val firstFresh = Date().time - loadTime < 1000 * (3600 * 4)
            // With preferSecondAd false, only appOpenAd is considered and the else branch shows it
            // when fresh. Otherwise the second slot is tried, and if that slot is not preferred,
            // or is missing or stale, the cover stays up and adSkipped is set.
            if (preferSecondAd || appOpenAd == null || !firstFresh) {
                val secondFresh = Date().time - loadTime < 1000 * (3600 * 4)
                if (!preferSecondAd || interstitialAd == null || !secondFresh) {
                    AdCover.setShown(activity, true)
                    if (preferSecondAd) {
                        val image = activity.findViewById<ShapeableImageView>(R.id.brandIdentity)
                        if (image != null) {
                            image.visibility = View.GONE
                        }
                    }
                    adSkipped = true
                    return
                } else {
                    // The callback is attached before the show begins, and its index 1 matches the
                    // index given to AdLoadCallback for this slot.
                    val adCallback = AdShowCallback(this, activity, 1)
                    interstitialAd?.b?.t = adCallback
                    adShowing = true
                    if (interstitialAd != null) {
                        try {
                            interstitialAd?.a?.v3(true);
                        } catch(e: RemoteException) {
                            ErrorLog.log("#007 Could not call remote method.", e)
                        }
                    }
                    // Once AdCover.millisSinceShown() already exceeds timeoutMillis, the ad shows at once. Otherwise
                    // the timer waits out the rest plus 100 ms, e.g. 1500 + 100 - 400 = 1200 ms.
                    if (AdCover.millisSinceShown() > timeoutMillis) {
                        interstitialAd?.b(activity)
                        return
                    }
                    // onTick does nothing; only onFinish triggers the show, using the activity
                    // captured when the timer started.
                    object : CountDownTimer(
                        (timeoutMillis + 100 - AdCover.millisSinceShown()).toLong(), 50
                    ) {
                        override fun onTick(millisUntilFinish: Long) {}
                        override fun onFinish() {
                            interstitialAd?.b(activity)
                        }
                    }.start()
                }
            } else {
                // Mirrors the second-slot branch with index 0; the !! is reached only after the
                // outer check found appOpenAd non-null.
                val adCallback = AdShowCallback(this, activity, 0)
                appOpenAd!!.b.t = adCallback
                adShowing = true
                if (appOpenAd != null) {
                    try {
                        appOpenAd!!.a.v3(true);
                    } catch(e: RemoteException) {
                        ErrorLog.log("#007 Could not call remote method.", e)
                    }
                }
                if (AdCover.millisSinceShown() > timeoutMillis) {
                    appOpenAd?.b(activity)
                    return
                }
                object : CountDownTimer(
                        (timeoutMillis + 100 - AdCover.millisSinceShown()).toLong(), 50
                ) {
                    override fun onTick(millisUntilFinish: Long) {}
                    override fun onFinish() {
                        appOpenAd?.b(activity)
                    }
                }.start()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        // With no tracked activity yet, only loadAds and showAppOpenAd run, and both return
        // without effect.
        currentActivity?.let { activity ->
            if (!isFirstStart) timeoutMillis = 500
            AdCover.setShown(activity, true)
            if (preferSecondAd) {
                val image = activity.findViewById<ShapeableImageView>(R.id.brandIdentity)
                if (image != null) {
                    image.visibility = View.GONE
                }
            }
                isFirstStart = false
        }
        loadAds()
        // loadAds runs first so a lost network turns adsEnabled off before showAppOpenAd decides
        // whether the cover set above stays or comes down.
        showAppOpenAd()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing the reference stops later calls from using a destroyed activity; the next
        // onActivityStarted supplies a new one.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Loads start only when the started activity differs from the tracked one, so restarting
        // the same activity does not call loadAds again.
        if (currentActivity != activity) {
            currentActivity = activity
            loadAds()
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

}
