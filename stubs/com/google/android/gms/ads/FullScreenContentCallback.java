// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
	public abstract void onAdDismissedFullScreenContent();

	public abstract void onAdFailedToShowFullScreenContent(AdError error);

	public abstract void onAdShowedFullScreenContent();
}
