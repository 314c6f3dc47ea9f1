package androidx.fragment.app;

import android.app.Activity;
import android.view.View;

import app.premium.PremiumActivity;
import com.solnerix.travel.austria.R;

/** The app-open ad's cover (R.id.adCover) and whether ads are off for this user. */
public final class m0_2 {
	private static long shownAt;

	public static void w(Activity activity, boolean show) {
		View cover = activity.findViewById(R.id.adCover);
		if (cover != null) cover.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) shownAt = System.currentTimeMillis();
	}

	/** Milliseconds since the cover was last shown. */
	public static long t() {
		return System.currentTimeMillis() - shownAt;
	}

	public static boolean v() {
		return PremiumActivity.isPremium || PremiumActivity.rewardGranted;
	}
}
