// Stand-in for the Google Mobile Ads SDK's interstitial ad: its own client (c); a show reports
// shown then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import z3.i0_2;
import z3.r_2;

public final class yo extends InterstitialAd implements i0_2 {
	public i0_2 c = this;
	private r_2 callback = new r_2(null);
	public boolean immersive;

	public void t0(r_2 cb) {
		callback = cb;
	}

	public void v3(boolean on) {
		immersive = on;
	}

	public void show(Activity activity) {
		callback.f(null);
	}
}
