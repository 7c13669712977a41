/*
 * Reads the android_id secure setting through the application's content resolver on every call;
 * the result can be null.
 */
package com.galrotro.android.androidid

import android.app.Application
import android.provider.Settings

import java.util.concurrent.Callable

class AndroidIdCallable(private val application: Application) : Callable<String?> {
    override fun call(): String? {
        return Settings.Secure.getString(this.application.getContentResolver(), "android_id")
    }
}
