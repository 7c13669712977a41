package com.galrotro.android.crashing

/**
 * Throws on every reported crash or failsafe so that they can't go unnoticed.
 */
class DebugCrashReporter : DefaultCrashReporter() {
    override fun crash(e: Throwable) {
        // The original throwable is kept as the cause, so its stack trace survives.
        throw RuntimeException("crash() called", e)
    }

    override fun failsafe(e: Throwable?) {
        throw RuntimeException("failsafe() called", e)
    }
}
