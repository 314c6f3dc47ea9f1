package com.solnerix.travel.austria

import android.app.Application
import unnamed.CrispyAppManager

class App : Application() {
    lateinit var crispyAppManager: CrispyAppManager

    override fun onCreate() {
        super.onCreate()
        crispyAppManager = CrispyAppManager(this)
    }
}
