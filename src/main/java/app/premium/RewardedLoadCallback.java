package app.premium;

import com.google.android.gms.internal.ads.cv;

/**
 * 보상형 광고 로딩 처리시 콜백 클래스
 */
public final class RewardedLoadCallback extends c4.b_2 {
	public final PremiumActivity owner;

	// 생성자
	public RewardedLoadCallback(PremiumActivity owner) {
		this.owner = owner;
	}

	@Override
	public void h(s3.k_2 error) {
		owner.rewardedAd = null;
		AdCover.setShown(owner.g(), false);
	}

	@Override
	public void i(Object ad) {
		cv rewardedAd = (cv)ad;

		PremiumActivity pa = owner;
		// AdCover.setShown runs before the ad is stored or shown, just as it does on failure.
		AdCover.setShown(pa.g(), false);
		pa.rewardedAd = rewardedAd;
		AdCallback adCallback = new AdCallback(pa, 1);
		rewardedAd.c.t = adCallback;
		// When AdCover.adsOff() is true, presentRewardedAd shows the ad. Otherwise it is shown here with
		// g() as the listener, so g() must also be an s3.n_2.
		if (AdCover.adsOff()) {
			pa.presentRewardedAd();
		} else {
			cv boa2 = pa.rewardedAd;
			if (boa2 != null) {
				boa2.b(pa.g(), (s3.n_2)pa.g());
			}
		}
	}
}
