/*
 * Keeps a connectivity state for a TrackerCallback through BroadcastTracker. readState reads the
 * current state from ConnectivityManager on demand. onReceive reads it again whenever a
 * CONNECTIVITY_ACTION broadcast arrives and passes it to setState.
 */
package connectivity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import logging.LogWriter
import shared.TrackerCallback

/**
 * Track Network state.
 */
class NetworkStateTracker(context: Context, callback: TrackerCallback) :
    BroadcastTracker<ConnectivityState?>(context, callback) {
    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): ConnectivityState {
        return activeNetworkState(connectivityManager)
    }

    override val intentFilter: IntentFilter
        get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onReceive(intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            LogWriter.get().log(TAG, "Network broadcast received")
            // The intent's extras are ignored and the state is re-read from connectivityManager,
            // so readState and broadcasts share one source.
            setState(activeNetworkState(connectivityManager))
        }
    }
}
