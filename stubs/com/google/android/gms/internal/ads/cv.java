// Stand-in for the Google Mobile Ads SDK's RewardedAd: a load answers a blank ad; a show
// reports shown, grants its reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class cv {
	public final z3.r_2 c = new z3.r_2(null);

	public void b(Activity activity, s3.n_2 listener) {
		c.f(() -> listener.c(new zn0()));
	}

	public static void a(Context context, String unit, request.AdLoadRequest r, c4.b_2 cb) {
		new Handler(Looper.getMainLooper()).post(() -> cb.i(new cv()));
	}
}
