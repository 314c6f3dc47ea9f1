package com.solnerix.travel.austria

import android.app.Application
import com.google.android.gms.internal.ads.ss1
import unnamed.CrispyAppManager

class App : Application() {
    lateinit var crispyAppManager: CrispyAppManager

    override fun onCreate() {
        super.onCreate()
        ss1.context = this
        crispyAppManager = CrispyAppManager(this)
    }
}
