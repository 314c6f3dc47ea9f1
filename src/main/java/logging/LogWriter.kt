/*
 * One shared instance writes each message as a debug-level logcat entry.
 */
package logging

import android.util.Log

class LogWriter private constructor() {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    companion object {
        private val instance = LogWriter()
        @JvmStatic fun get() = instance
    }
}
