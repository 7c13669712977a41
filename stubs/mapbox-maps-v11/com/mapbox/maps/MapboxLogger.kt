// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import android.util.Log

/** Logging through android.util.Log. */
object MapboxLogger {
    @JvmStatic
    fun logD(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logI(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logW(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
