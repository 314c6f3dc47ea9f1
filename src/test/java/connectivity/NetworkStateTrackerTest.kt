/*
 * Checks that NetworkStateTracker reports the current state once when tracking starts, and
 * afterwards only on connectivity broadcasts carrying a different state.
 */
package connectivity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * CONNECTIVITY_ACTION, NetworkInfo and its shadow are deprecated platform APIs.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class NetworkStateTrackerTest {
    @Test fun reportsChangedStateOnly() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val states = ArrayList<Any?>()
        val tracker = NetworkStateTracker(app) { states.add(it) }
        tracker.startTracking()
        assertEquals(listOf(activeNetworkState(cm)), states)
        fun broadcast() {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A disconnected active network makes the next broadcast's state differ from the first.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        broadcast()
        assertEquals(2, states.size)
        assertFalse((states[1] as ConnectivityState).isConnected)
        // A repeat broadcast with the same state adds nothing, so the list stays at two.
        broadcast()
        assertEquals(2, states.size)
        tracker.stopTracking()
    }
}
