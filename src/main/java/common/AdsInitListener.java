package common;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Called back when the ad SDK has finished initialising. */
public final class AdsInitListener implements OnInitializationCompleteListener {
	public final int kind;

	public AdsInitListener(int kind) {
		this.kind = kind;
	}

	@Override
	public void onInitializationComplete() {
		Log.i("Ads", "Mobile Ads initialised");
	}
}
