/*
 * Sends each received value, cast to Throwable, to the crash reporter's failsafe call whatever
 * classId holds. A non-Throwable value throws ClassCastException.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.contract.CrashReporter
import io.reactivex.functions.Consumer

internal class FailsafeConsumer(
    private val reporter: CrashReporter,
    private val classId: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (classId) {
            else -> reporter.failsafe(t as Throwable)
        }
    }
}
