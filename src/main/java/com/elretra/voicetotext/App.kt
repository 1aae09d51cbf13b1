/*
 * Registers the application with AppContext at startup, before any activity is created.
 */
package com.elretra.voicetotext

import android.app.Application
import util.AppContext

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.set(this)
    }
}
