/*
 * Adds the callback bound to the activity's lifecycle: it is active only while the activity is
 * started and is removed when the activity is destroyed.
 */
package com.solnerix.travel.austria

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

object BackPressHelper {
    fun register(activity: ComponentActivity, callback: OnBackPressedCallback) =
        activity.onBackPressedDispatcher.addCallback(activity, callback)
}
