/*
 * Reads the active network's state from ConnectivityManager into one ConnectivityState value.
 */
package connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import logging.LogWriter

internal const val TAG = "NetworkStateTracker"

data class ConnectivityState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)

@Suppress("DEPRECATION")
fun activeNetworkState(cm: ConnectivityManager): ConnectivityState {
    val info = cm.activeNetworkInfo
    /**
     * Validation is checked only on API 23 and later. A SecurityException from the capability
     * query is logged and counts as not validated.
     */
    val validated = Build.VERSION.SDK_INT >= 23 && try {
        cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    } catch (e: SecurityException) {
        LogWriter.get().log(TAG, "Unable to validate active network: $e")
        false
    }
    /**
     * With no active network, connected and not-roaming are false, while metered still comes from
     * the manager.
     */
    return ConnectivityState(info?.isConnected == true, validated, cm.isActiveNetworkMetered, info != null && !info.isRoaming)
}
