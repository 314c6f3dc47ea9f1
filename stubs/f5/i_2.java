// Stand-in for the Play Billing library (Play billing cannot be had here): its logger.
package f5;

import android.util.Log;

public final class i_2 {
	public static void f(String tag, String msg) {
		Log.w(tag, msg);
	}
}
