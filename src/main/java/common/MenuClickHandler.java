/*
 * Each instance is bound to one action number at construction and routes every click to that
 * premium action. Numbers outside 0 to 8 fall through the switch and do nothing.
 */
package common;

import android.app.Activity;
import android.view.View;

import app.premium.AdCover;

import app.premium.PremiumActivity;
import app.premium.RewardedLoadCallback;
import builder.RequestBuilder;
import com.google.android.gms.internal.ads.cv;
import com.solnerix.travel.austria.AustriaActivity;
import com.solnerix.travel.austria.R;
import request.AdLoadRequest;

/**
 * 0 close ad, 1 lotto back, 2 refresh lotto, 3 lotto prize page, 4 exit, 5 purchase back,
 * 6 purchased row, 7 row 0 (rewarded ad), 8 manage subscription.
 */
public final class MenuClickHandler implements View.OnClickListener {
	static final String LOTTO_PRIZE_URL = "https://m.dhlottery.co.kr/gameResult.do?method=byWin";
	static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";
	public final PremiumActivity premium;
	public final int action;

	public MenuClickHandler(PremiumActivity premium, int action) {
		this.premium = premium;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		Activity a = premium.g();
		switch (action) {
			case 0:
				premium.closeBanner();
				break;
			case 1:
			case 5:
				((AustriaActivity) a).showLayout(0);
				break;
			case 2:
				premium.refreshLotto();
				break;
			case 3:
				premium.openWebPage(LOTTO_PRIZE_URL, a.getString(R.string.lotto_prize));
				break;
			case 4:
				a.finish();
				break;
			case 6:
				// The subscription page is narrowed to the first purchased product id and this
				// package.
				premium.openUrl(SUBSCRIPTIONS_URL + "?sku=" + premium.purchases.get(0) + "&package=" + a.getPackageName());
				break;
			case 7:
				// The cover stays up while the ad loads; RewardedLoadCallback takes it down.
				AdCover.setShown(a, true);
				// Uses the same request kind 15 as the other ad loads in this program.
				cv.a(a, PremiumActivity.REWARDED_UNIT, new AdLoadRequest(new RequestBuilder(15)), new RewardedLoadCallback(premium));
				break;
			case 8:
				premium.openUrl(SUBSCRIPTIONS_URL + "?package=" + a.getPackageName());
				break;
		}
	}
}
