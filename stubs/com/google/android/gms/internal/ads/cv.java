// Stand-in for the Google Mobile Ads SDK's RewardedAd: a load answers a blank ad; a show
// reports shown, grants its reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class cv {
	public final z3.r_2 c = new z3.r_2(null);

	public void b(Activity activity, OnUserEarnedRewardListener listener) {
		c.f(() -> listener.onUserEarnedReward(new RewardItem()));
	}

	public static void a(Context context, String unit, request.AdLoadRequest r, AdLoadCallback cb) {
		new Handler(Looper.getMainLooper()).post(() -> cb.onAdLoaded(new cv()));
	}
}
