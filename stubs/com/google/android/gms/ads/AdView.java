// Stand-in for the Google Mobile Ads SDK's banner view (AdView): a load shows a plain grey
// "Ad" placeholder, as no ad service can be reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
	private AdListener listener;
	private boolean paused, pending;

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	/** Answers on the main looper (held back while paused). */
	public void loadAd(request.AdLoadRequest r) {
		new Handler(Looper.getMainLooper()).post(this::fill);
	}

	private void fill() {
		if (paused) {
			pending = true;
			return;
		}
		removeAllViews();
		TextView t = new TextView(getContext());
		t.setText("Ad");
		t.setGravity(Gravity.CENTER);
		t.setBackgroundColor(0xFFDDDDDD);
		addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (listener != null) listener.onAdLoaded();
	}

	public void destroy() {
		listener = null;
		pending = false;
		removeAllViews();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		if (pending) {
			pending = false;
			fill();
		}
	}
}
