/*
 * Gives each CrashReporter override here an empty body, so every report, log or crash call is
 * simply discarded. Because the class is open, a subclass can override only the methods it needs.
 */
package com.galrotro.android.crashing

import com.galrotro.android.contract.CrashReporter

open class DefaultCrashReporter : CrashReporter {

    override fun setString(label: String, text: String) {
    }

    override fun setUserIdentifier(identifier: String?) {
    }

    override fun setAnalyticsSessionId(sessionId: String) {
    }

    override fun setBool(isUserLoggedIn: Boolean) {
    }

    override fun log(s: String) {
    }

    override fun crash(e: Throwable) {
    }

    override fun logException(e: Throwable) {
    }

    override fun logExceptionDeprecated(t: Throwable?) {
    }

    override fun failsafe(t: Throwable?) {
    }
}
