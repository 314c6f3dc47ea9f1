/*
 * At process start, sets NotiChannel.context before creating the CrispyAppManager, so channel
 * texts can be read from then on.
 */
package com.solnerix.travel.austria

import android.app.Application
import app.premium.NotiChannel
import unnamed.CrispyAppManager

class App : Application() {
    lateinit var crispyAppManager: CrispyAppManager

    override fun onCreate() {
        super.onCreate()
        NotiChannel.context = this
        crispyAppManager = CrispyAppManager(this)
    }
}
