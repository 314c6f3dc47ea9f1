package unnamed

import android.app.Activity
import app.premium.AdCover

/** Show events of CrispyAppManager's app-open ad (kind 0) or second ad (kind 1). */
class AdShowCallback(val manager: CrispyAppManager, val activity: Activity, val kind: Int) : kb.n_2() {

    override fun r() {
        manager.adShowing = true
    }

    override fun p() = done()

    override fun q(error: m4.k_2) = done()

    // The ad is used up: drop it, take the cover down and load the next one.
    private fun done() {
        if (kind == 0) manager.appOpenAd = null else manager.interstitialAd = null
        manager.adShowing = false
        AdCover.setShown(activity, false)
        manager.loadAds()
    }
}
