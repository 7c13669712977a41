/*
 * Google Analytics Logger that only keeps the level set on it. getLogLevel returns the last value
 * passed to setLogLevel, or 0 before any call. Each message method throws NullPointerException
 * instead of writing output.
 */
package com.galrotro.android.analytics

import android.annotation.SuppressLint
import com.google.android.gms.analytics.Logger

@SuppressLint("VisibleForTests")
internal class GaLogger : Logger {
    private var level = 0

    override fun verbose(s: String): Unit = throw NullPointerException()
    override fun info(s: String): Unit = throw NullPointerException()
    override fun warn(s: String): Unit = throw NullPointerException()
    override fun error(s: String): Unit = throw NullPointerException()
    override fun error(e: Exception): Unit = throw NullPointerException()

    override fun getLogLevel(): Int {
        return level
    }

    override fun setLogLevel(logLevel: Int) {
        level = logLevel
    }
}
