/*
 * Robolectric tests that start AustriaActivity, step its lifecycle and advance the paused main
 * looper by hand, then check the banner, app-open, interstitial and rewarded ad flows and the
 * app-open manager's rules on ad age and repeated loads. Each test first sets the network with
 * wifi() or offline() as it needs, then calls start(), and ends with close(). This order matters
 * because the ad loads that start() triggers read the connection state. reset() runs before each
 * test and clears the premium flags, which are static. The last two tests skip the activity and
 * call the shared manager directly, through a bare Activity.
 */
package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.premium.InterstitialLoadCallback
import app.premium.PremiumActivity
import builder.RequestBuilder
import common.MenuClickHandler
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.wf
import com.solnerix.travel.austria.App
import com.solnerix.travel.austria.AustriaActivity
import com.solnerix.travel.austria.R
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import request.AdLoadRequest

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val manager get() = app.crispyAppManager
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)
    /**
     * Advances the main looper's clock by ms and runs every task that is due by then. With 0 it
     * runs only the tasks already due, which is enough for answers that were posted without a
     * delay.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    private fun request() = AdLoadRequest(RequestBuilder(15))

    @Before fun reset() {
        // These flags are static on PremiumActivity, so without this reset a grant or a premium
        // state from one test would carry into the next.
        PremiumActivity.isPremium = false
        PremiumActivity.rewardGranted = false
        // Android creates the manifest's providers at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    private fun wifi() {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the current active network Wi-Fi transport, so the app's connectivity check passes
        // before start() triggers any ad loads.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * With no active network info, ads are disabled, as noNetworkNoBanner checks through
     * adsEnabled.
     */
    private fun offline() = shadowOf(cm).setActiveNetworkInfo(null)

    // From the app's start: the first app-open ad shows after the cover's 1.5 s and is dismissed.
    private fun start(): ActivityController<AustriaActivity> =
        Robolectric.buildActivity(AustriaActivity::class.java).setup().also { idle(2000) }

    // Leaves the process stopped (ProcessLifecycleOwner sends ON_STOP 700 ms after the last pause).
    private fun close(c: ActivityController<AustriaActivity>) {
        c.pause().stop().destroy()
        idle(1000)
    }

    private fun cover(a: Activity) = a.findViewById<View>(R.id.adCover).visibility

    @Test fun bannerShowsAndCloses() {
        wifi()
        val c = start()
        val a = c.get()
        val banner = a.premium.bannerLowRate!!
        // Once the network is up, the banner must be attached to the ad layout and must not sit
        // behind the cover.
        assertSame(a.findViewById<ViewGroup>(R.id.adLayout), banner.parent)
        assertEquals(1, banner.childCount)
        assertEquals(View.GONE, cover(a))
        a.findViewById<View>(R.id.closeAdButton).performClick()
        // Runs whatever the close click posted before the test checks that the banner has left the
        // layout.
        idle()
        assertNull(banner.parent)
        close(c)
    }

    @Test fun noNetworkNoBanner() {
        offline()
        val c = start()
        assertNull(c.get().premium.bannerLowRate)
        assertFalse(manager.adsEnabled)
        assertNull(manager.appOpenAd)
        assertEquals(View.GONE, cover(c.get()))
        close(c)
    }

    @Test fun interstitialAndRewarded() {
        val c = start()
        val p = c.get().premium
        // The load answers through a post on the main looper. After idle(600) the test expects the
        // ad to have been used up (null again) and its show time recorded as a positive
        // lastInterstitialTime.
        InterstitialAd.load(c.get(), "", request(), InterstitialLoadCallback(p))
        idle(600)
        assertNull(p.interstitialAd)
        assertTrue(p.lastInterstitialTime > 0)
        // The click is expected to run a rewarded ad to its end: the reward is granted, the ad is
        // cleared, and the ad layout and the cover are both hidden.
        MenuClickHandler(p, 7).onClick(null)
        idle()
        assertTrue(PremiumActivity.rewardGranted)
        assertNull(p.rewardedAd)
        assertEquals(View.GONE, c.get().findViewById<View>(R.id.adLayout).visibility)
        assertEquals(View.GONE, cover(c.get()))
        close(c)
    }

    @Test fun appOpenOnReturn() {
        val c = start()
        // The app-open ad that was preloaded after the first one was shown and dismissed during
        // start().
        val held = manager.appOpenAd!!
        c.pause().stop()
        // 1000 ms is past the 700 ms ON_STOP delay, so the process counts as in the background
        // before the return.
        idle(1000)
        c.restart().resume()
        // On the return to the foreground the cover shows at once, before any ad appears.
        assertEquals(View.VISIBLE, cover(c.get()))
        idle(300)
        // 300 ms after the resume the held ad is still in place.
        assertSame(held, manager.appOpenAd)
        idle(400)
        // By 700 ms in total the held ad has been shown and dismissed, and a fresh one has been
        // loaded in its place.
        assertNotSame(held, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
        assertFalse(manager.adShowing)
        assertEquals(View.GONE, cover(c.get()))
        close(c)
    }

    private fun ruleManager() = manager.also {
        // Gives the manager an activity to load with, while no AustriaActivity or its start-up ad
        // flow is running.
        it.currentActivity = Robolectric.buildActivity(Activity::class.java).create().get()
    }

    @Test fun expiresAfterFourHours() {
        val m = ruleManager()
        val old = wf()
        m.appOpenAd = old
        // 4 * 3600 * 1000 = 14,400,000 ms, so loadTime is 14,340,000 ms ago, one minute short of
        // four hours. The ad still counts as fresh, so loadAds starts no load.
        m.loadTime = Date().time - 4 * 3600 * 1000 + 60000
        m.loadAds()
        assertFalse(m.loadingFirstAd)
        // Now 14,460,000 ms old, one minute past four hours, so the ad is no longer available and
        // the next loadAds starts a new load.
        m.loadTime -= 120000
        assertFalse(m.isAdAvailable())
        m.loadAds()
        assertTrue(m.loadingFirstAd)
        // Runs the posted load answer, which replaces the expired ad.
        idle()
        assertNotSame(old, m.appOpenAd)
        assertTrue(m.isAdAvailable())
    }

    @Test fun inFlightLoadIsNotRepeated() {
        val m = ruleManager()
        // Pretends that a load is already in flight: loadAds must not start a second one, so no ad
        // arrives even after idling.
        m.loadingFirstAd = true
        m.loadAds()
        idle()
        assertNull(m.appOpenAd)
        m.loadingFirstAd = false
        m.loadAds()
        idle()
        assertNotNull(m.appOpenAd)
    }
}
