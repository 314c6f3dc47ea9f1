// Stand-in for the Google Mobile Ads SDK's internal error log.
package b4;

import android.util.Log;

public final class c0_2 {
	public static void l(String message, Throwable t) {
		Log.e("Ads", message, t);
	}
}
