// Stand-in for the Google Mobile Ads SDK's MobileAds: initialisation answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
	public static void a(Context context, x3.b_2 listener) {
		new Handler(Looper.getMainLooper()).post(listener::a);
	}
}
