package com.galrotro.android.contract

import com.galrotro.android.analytics.crashing.CrashReporterInstance

/**
 * The crash and diagnostic reporting surface. The analytics crashing CrashReporter extends it.
 */
interface CrashReporter {

    fun crash(throwable: Throwable)

    fun failsafe(throwable: Throwable?)

    fun log(message: String)

    fun logException(throwable: Throwable)

    fun logExceptionDeprecated(throwable: Throwable?)

    fun setAnalyticsSessionId(sessionId: String)

    fun setBool(value: Boolean)

    fun setString(key: String, value: String)

    fun setUserIdentifier(identifier: String?)

    companion object {
        /**
         * The app-wide reporter held by CrashReporterInstance; it must be set before this is read.
         */
        val crashReporter: CrashReporter
            get() = checkNotNull(CrashReporterInstance.instance)
    }
}
