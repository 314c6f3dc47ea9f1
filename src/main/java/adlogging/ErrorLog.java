/*
 * Sends an error-level logcat entry with the throwable's stack trace under the CrispyAppManager
 * tag.
 */
package adlogging;

import android.util.Log;

public final class ErrorLog {
	public static void log(String message, Throwable t) {
		Log.e("CrispyAppManager", message, t);
	}
}
