package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import shared.TrackerCallback

/** Keeps a state read from broadcasts for intentFilter and reports each change to the callback. */
abstract class BroadcastTracker<T>(context: Context, private val callback: TrackerCallback) {
    val appContext: Context = context.applicationContext
    private var state: T? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = this@BroadcastTracker.onReceive(intent)
    }

    abstract fun readState(): T
    abstract val intentFilter: IntentFilter
    abstract fun onReceive(intent: Intent)

    fun setState(newState: T) {
        if (newState == state) return
        state = newState
        callback.onConstraintChanged(newState)
    }

    /** Reports the current state, then each change, until stopTracking(). */
    fun startTracking() {
        setState(readState())
        appContext.registerReceiver(receiver, intentFilter)
    }

    fun stopTracking() = appContext.unregisterReceiver(receiver)
}
