package app.premium;

import android.app.Activity;
import android.view.View;

import com.solnerix.travel.austria.R;

/** The app-open ad's cover (R.id.adCover) and whether ads are off for this user. */
public final class AdCover {
	private static long shownAt;

	public static void setShown(Activity activity, boolean show) {
		View cover = activity.findViewById(R.id.adCover);
		if (cover != null) cover.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) shownAt = System.currentTimeMillis();
	}

	/** Milliseconds since the cover was last shown. */
	public static long millisSinceShown() {
		return System.currentTimeMillis() - shownAt;
	}

	public static boolean adsOff() {
		return PremiumActivity.isPremium || PremiumActivity.rewardGranted;
	}
}
