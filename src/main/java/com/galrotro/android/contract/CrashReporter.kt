package com.galrotro.android.contract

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
}
