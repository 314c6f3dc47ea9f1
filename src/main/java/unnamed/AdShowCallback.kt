package unnamed

import android.app.Activity
import app.premium.AdCover
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Show events of CrispyAppManager's app-open ad (kind 0) or second ad (kind 1). */
class AdShowCallback(val manager: CrispyAppManager, val activity: Activity, val kind: Int) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        manager.adShowing = true
    }

    override fun onAdDismissedFullScreenContent() = done()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = done()

    // The ad is used up: drop it, take the cover down and load the next one.
    private fun done() {
        if (kind == 0) manager.appOpenAd = null else manager.interstitialAd = null
        manager.adShowing = false
        AdCover.setShown(activity, false)
        manager.loadAds()
    }
}
