/*
 * Routes a rating-popup button click to premium by its action number. Any number other than 0 or 1
 * opens the developer page.
 */
package common;

import android.view.View;

import app.premium.PremiumActivity;

/** Rating popup buttons: 0 close, 1 star (this app's store page), 2 more (developer page). */
public final class RatingClickHandler implements View.OnClickListener {
	public final PremiumActivity premium;
	public final int action;

	public RatingClickHandler(PremiumActivity premium, int action) {
		this.premium = premium;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				premium.closeRatingPopup();
				break;
			case 1:
				// The store link is built from the running package name, so it follows the
				// installed app id.
				premium.openUrl("https://play.google.com/store/apps/details?id=" + premium.g().getPackageName());
				break;
			default:
				premium.openDeveloperPage();
				break;
		}
	}
}
