// Stand-in for the Google Mobile Ads SDK's full-screen callback holder: holds the app's
// callback and plays a show (shown, reward, dismissed) on the main looper.
package z3;

import android.os.Handler;
import android.os.Looper;

public final class r_2 {
	public kb.n_2 t;

	public r_2(kb.n_2 callback) {
		t = callback;
	}

	public void f(Runnable reward) {
		new Handler(Looper.getMainLooper()).post(() -> {
			kb.n_2 cb = t;
			if (cb != null) cb.r();
			if (reward != null) reward.run();
			if (cb != null) cb.p();
		});
	}
}
