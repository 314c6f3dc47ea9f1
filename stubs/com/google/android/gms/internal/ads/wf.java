// Stand-in for the Google Mobile Ads SDK's AppOpenAd: a load answers a blank ad; a show reports
// shown then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdLoadCallback;
import z3.i0_2;
import z3.r_2;

public final class wf implements i0_2 {
	public final i0_2 a = this;
	public r_2 b = new r_2(null);
	public boolean immersive;

	public void t0(r_2 cb) {
		b = cb;
	}

	public void v3(boolean on) {
		immersive = on;
	}

	public void b(Activity activity) {
		b.f(null);
	}

	public static void a(Context context, String unit, request.AdLoadRequest r, int orientation, AdLoadCallback cb) {
		new Handler(Looper.getMainLooper()).post(() -> cb.onAdLoaded(new wf()));
	}
}
