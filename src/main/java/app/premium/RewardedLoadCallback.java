package app.premium;

import androidx.fragment.app.m0_2;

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
		m0_2.w(owner.g(), false);
	}

	@Override
	public void i(Object ad) {
		cv rewardedAd = (cv)ad;

		PremiumActivity pa = owner;
		// m0_2.w runs before the ad is stored or shown, just as it does on failure.
		m0_2.w(pa.g(), false);
		pa.rewardedAd = rewardedAd;
		AdCallback adCallback = new AdCallback(pa, 1);
		rewardedAd.c.t = adCallback;
		// When m0_2.v() is true, presentRewardedAd shows the ad. Otherwise it is shown here with
		// g() as the listener, so g() must also be an s3.n_2.
		if (m0_2.v()) {
			pa.presentRewardedAd();
		} else {
			cv boa2 = pa.rewardedAd;
			if (boa2 != null) {
				boa2.b(pa.g(), (s3.n_2)pa.g());
			}
		}
	}
}
