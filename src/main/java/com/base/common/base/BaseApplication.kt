/*
 * Keeps the running Application in a static field set in its onCreate; calling getInstance before
 * then throws UninitializedPropertyAccessException.
 */
package com.base.common.base

import android.app.Application

/** The application's base: keeps the running instance. */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = app
    }
}
