// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load answers a blank ad.
package c4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.internal.ads.yo;

public abstract class a_2 {
	public abstract void b(Activity activity);

	public static void a(Context context, String unit, request.AdLoadRequest r, b_2 cb) {
		new Handler(Looper.getMainLooper()).post(() -> cb.i(new yo()));
	}
}
