package app.premium;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import b4.c0_2;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.yo;

import z3.i0_2;

/**
 * 전면 광고의 로딩 콜백
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
	public final PremiumActivity owner;

	// 생성자
	public InterstitialLoadCallback(PremiumActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError result) {
		owner.interstitialAd = null;
		AdCover.setShown(owner.g(), false);
	}

	@Override
	public void onAdLoaded(Object ad) {
		InterstitialAd interstitialAd = (InterstitialAd)ad;

		// The field is set before it is shown because showing goes through owner.interstitialAd.
		// AdCallback later sets it back to null.
		owner.interstitialAd = interstitialAd;
		AdCallback adCallback = new AdCallback(owner, 0);
		// The cast requires the loaded ad to be a yo, otherwise it throws ClassCastException.
		yo adImpl = (yo)interstitialAd;
		try {
			i0_2 client = adImpl.c;
			// With no client the ad is still shown, but without AdCallback attached.
			if (client != null) {
				client.t0(new z3.r_2(adCallback));
			}
		} catch (RemoteException e) {
			// A RemoteException is only logged, and the ad is still shown.
			c0_2.l("#007 Could not call remote method.", e);
		}
		InterstitialAd loadedAd = owner.interstitialAd;
		if (loadedAd != null) {
			loadedAd.show(owner.g());
		}

		Handler handler = new Handler(Looper.getMainLooper());
		// Kind 0 runs AdCover.setShown(owner.g(), false) on the main thread 500 ms after showing.
		handler.postDelayed(new DeferredTask(owner, 0), 500L);
	}
}
