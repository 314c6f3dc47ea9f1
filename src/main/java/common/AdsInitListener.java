package common;

import android.util.Log;

/** Called back when the ad SDK has finished initialising. */
public final class AdsInitListener implements x3.b_2 {
	public final int kind;

	public AdsInitListener(int kind) {
		this.kind = kind;
	}

	@Override
	public void a() {
		Log.i("Ads", "Mobile Ads initialised");
	}
}
