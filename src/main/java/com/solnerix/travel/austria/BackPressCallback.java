package com.solnerix.travel.austria;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

/** Back: from the purchase or lotto screen to the map; on the map the rating popup, then leave. */
public final class BackPressCallback extends OnBackPressedCallback {
	public final AustriaActivity activity;

	public BackPressCallback(AustriaActivity activity) {
		super(true);
		this.activity = activity;
	}

	@Override
	public void handleOnBackPressed() {
		if (shown(R.id.purchaseLayout) || shown(R.id.lottoLayout)) activity.showLayout(0);
		else if (shown(R.id.ratingPopup)) activity.finish();
		else activity.getPremium().showRatingPopup();
	}

	private boolean shown(int id) {
		View v = activity.findViewById(id);
		return v != null && v.getVisibility() == View.VISIBLE;
	}
}
