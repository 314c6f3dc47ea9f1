// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load answers a blank ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.yo;

public abstract class InterstitialAd {
	public abstract void show(Activity activity);

	public static void load(Context context, String unit, request.AdLoadRequest r, AdLoadCallback cb) {
		new Handler(Looper.getMainLooper()).post(() -> cb.onAdLoaded(new yo()));
	}
}
