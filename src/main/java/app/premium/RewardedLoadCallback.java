package app.premium;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.cv;

/**
 * 보상형 광고 로딩 처리시 콜백 클래스
 */
public final class RewardedLoadCallback extends AdLoadCallback {
	public final PremiumActivity owner;

	// 생성자
	public RewardedLoadCallback(PremiumActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		owner.rewardedAd = null;
		AdCover.setShown(owner.g(), false);
	}

	@Override
	public void onAdLoaded(Object ad) {
		cv rewardedAd = (cv)ad;

		PremiumActivity pa = owner;
		// AdCover.setShown runs before the ad is stored or shown, just as it does on failure.
		AdCover.setShown(pa.g(), false);
		pa.rewardedAd = rewardedAd;
		AdCallback adCallback = new AdCallback(pa, 1);
		rewardedAd.c.t = adCallback;
		// When AdCover.adsOff() is true, presentRewardedAd shows the ad. Otherwise it is shown here with
		// g() as the listener, so g() must also be an OnUserEarnedRewardListener.
		if (AdCover.adsOff()) {
			pa.presentRewardedAd();
		} else {
			cv loadedAd = pa.rewardedAd;
			if (loadedAd != null) {
				loadedAd.b(pa.g(), (OnUserEarnedRewardListener)pa.g());
			}
		}
	}
}
