/*
 * Application class whose onCreate only defers to BaseApplication's startup.
 */
package com.owen.roadcameramap

import app.di.BaseApplication

class MyApplication: BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
