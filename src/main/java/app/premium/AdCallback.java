package app.premium;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Date;

/**
 * 광고 관련 콜백 클래스
 */
public final class AdCallback extends FullScreenContentCallback {
	public final PremiumActivity owner;
	public final int kind;

	// 생성자
	// - kind: 0=전면 광고, 그 외=보상형 광고
	public AdCallback(PremiumActivity owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// Any kind other than 0 is treated as rewarded, so only the field for that kind is
		// cleared.
		switch (kind) {
			case 0:
				// 전면 광고 참조를 해제하고 시각을 기록
				owner.interstitialAd = null;
				// The time is recorded only on this path, not when a show fails.
				owner.lastInterstitialTime = new Date().getTime();
				break;
			default:
				owner.rewardedAd = null;
				break;
		}
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError error) {
		switch (kind) {
			case 0:
				owner.interstitialAd = null;
				break;
			default:
				owner.rewardedAd = null;
				break;
		}
	}

	@Override
	public void onAdShowedFullScreenContent() {
	}
}
