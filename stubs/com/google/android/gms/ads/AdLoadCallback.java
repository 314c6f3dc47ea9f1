// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (app-open, interstitial and rewarded
// loads).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
	public abstract void onAdFailedToLoad(LoadAdError error);

	public abstract void onAdLoaded(Object ad);
}
