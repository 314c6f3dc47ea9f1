// Stand-in for the Google Mobile Ads SDK's banner view (AdView): a load shows a plain grey
// "Ad" placeholder, as no ad service can be reached here.
package s3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h_2 extends FrameLayout {
	private b_2 listener;
	private boolean paused, pending;

	public h_2(Context context) {
		super(context);
	}

	public void setAdListener(b_2 l) {
		listener = l;
	}

	/** Loads: answers on the main looper (held back while paused). */
	public void e(request.AdLoadRequest r) {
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
		if (listener != null) listener.d();
	}

	/** Destroy. */
	public void a() {
		listener = null;
		pending = false;
		removeAllViews();
	}

	/** Pause. */
	public void c() {
		paused = true;
	}

	/** Resume. */
	public void d() {
		paused = false;
		if (pending) {
			pending = false;
			fill();
		}
	}
}
