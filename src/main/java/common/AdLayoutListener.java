/*
 * Resizes the owner's banner once the layout has a real width, then unregisters itself, so the
 * sizing runs once per registration.
 */
package common;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.premium.PremiumActivity;
import com.google.android.gms.ads.AdView;

/** Once the ad layout is laid out, sizes the banner to its width (50dp high, 32dp in landscape). */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final int kind;
	public final PremiumActivity owner;
	public final ViewGroup layout;

	public AdLayoutListener(int kind, PremiumActivity owner, ViewGroup layout) {
		this.kind = kind;
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void onGlobalLayout() {
		int width = layout.getWidth();
		AdView banner = owner.bannerLowRate;
		// If the layout is not measured yet or there is no banner, it waits for a later layout
		// pass.
		if (width == 0 || banner == null || banner.getLayoutParams() == null) return;
		layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		boolean land = layout.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		ViewGroup.LayoutParams params = banner.getLayoutParams();
		params.width = width;
		// Converts dp to pixels: at density 2.75, portrait gives (int) 137.5 = 137 px and
		// landscape gives 88 px.
		params.height = (int) ((land ? 32 : 50) * layout.getResources().getDisplayMetrics().density);
		banner.setLayoutParams(params);
	}
}
