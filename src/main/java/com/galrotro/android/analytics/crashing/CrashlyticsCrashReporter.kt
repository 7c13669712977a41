/*
 * Adapts the CrashReporter contract onto a FirebaseCrashlytics instance: log lines, recorded
 * exceptions, custom keys and the user id go to Crashlytics, while crash rethrows its throwable
 * instead of recording it.
 */
package com.galrotro.android.analytics.crashing

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galrotro.android.contract.CrashReporter

public class CrashlyticsCrashReporter(private val crashlytics: FirebaseCrashlytics) : CrashReporter {

    override fun crash(throwable: Throwable) {
        // Wraps and rethrows rather than records, so the caller's stack unwinds from here.
        throw RuntimeException(throwable)
    }

    override fun failsafe(throwable: Throwable?) {
        if (throwable != null) {
            logExceptionDeprecated(throwable)
        }
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun logExceptionDeprecated(throwable: Throwable?) {
        if (throwable == null) {
            // A null throwable is recorded as this IllegalArgumentException in its place; the
            // recursive call takes the non-null path.
            logExceptionDeprecated(IllegalArgumentException("throwable was null but should not be, update caller to null-gate"))
            return
        }

        crashlytics.recordException(throwable)
    }

    override fun setAnalyticsSessionId(sessionId: String) {
        setString("analyticsSessionId", sessionId)
    }

    public override fun setBool(value: Boolean) {
        // The value always goes under the fixed key dd_rum_session_discarded.
        crashlytics.setCustomKey("dd_rum_session_discarded", value)
    }

    override fun setString(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    override fun setUserIdentifier(identifier: String?) {
        crashlytics.setUserId(identifier ?: "")
    }
}
