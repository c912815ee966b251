/*
 * Sets up logging and Hawk storage at process start and publishes the Application instance through
 * a static property.
 */
package com.syrafen.pepsitest.app

import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import dagger.hilt.android.HiltAndroidApp
import kotlin.properties.Delegates

@HiltAndroidApp
class MApp : Hilt_MApp() {
    override fun onCreate() {
        super.onCreate()
        Logger.addLogAdapter(AndroidLogAdapter())
        Hawk.init(this).build()
        app = this
    }

    companion object {
        /**
         * Reading app before onCreate has assigned it throws, because the delegate is notNull.
         */
        @JvmStatic
        var app by Delegates.notNull<MApp>()
    }
}
