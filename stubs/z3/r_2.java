// Stand-in for the Google Mobile Ads SDK's full-screen callback holder: holds the app's
// callback and plays a show (shown, reward, dismissed) on the main looper.
package z3;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class r_2 {
	public FullScreenContentCallback t;

	public r_2(FullScreenContentCallback callback) {
		t = callback;
	}

	public void f(Runnable reward) {
		new Handler(Looper.getMainLooper()).post(() -> {
			FullScreenContentCallback cb = t;
			if (cb != null) cb.onAdShowedFullScreenContent();
			if (reward != null) reward.run();
			if (cb != null) cb.onAdDismissedFullScreenContent();
		});
	}
}
