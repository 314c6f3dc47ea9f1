package unnamed

import android.app.Activity
import app.premium.AdCover
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.wf
import java.util.Date

/** Load result of an app-open ad (kind 0) or the second ad (kind 1) for CrispyAppManager. */
class AdLoadCallback(val manager: CrispyAppManager, val activity: Activity, val kind: Int) : com.google.android.gms.ads.AdLoadCallback() {

    override fun onAdLoaded(ad: Any) {
        if (kind == 0) {
            manager.appOpenAd = ad as wf
            manager.loadingFirstAd = false
        } else {
            manager.interstitialAd = ad as wf
            manager.loadingSecondAd = false
        }
        manager.loadTime = Date().time
        // An ad that arrives after showAppOpenAd found none is shown now (the cover is still up).
        if (manager.adSkipped && manager.autoShow) {
            manager.adSkipped = false
            manager.showAppOpenAd()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (kind == 0) manager.loadingFirstAd = false else manager.loadingSecondAd = false
        if (manager.adSkipped) {
            manager.adSkipped = false
            AdCover.setShown(activity, false)
        }
    }
}
