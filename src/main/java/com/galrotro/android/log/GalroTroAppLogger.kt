/*
 * Writes each log chunk and each exception to the crash reporter first. It then forwards them to
 * the shared observability reporter unless the tag is in ApiLogTags.notForwarded.
 */
package com.galrotro.android.log

import android.util.Log
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.ObservabilityReporterDefaults

public class GalroTroAppLogger(
    public val crashReporter: CrashReporter,
) : AndroidLogger(), Logger {

    override fun logChunk(priority: Int, tag: String, message: String) {
        // Maps the Android priority to the letter used as a prefix in logcat. For example,
        // Log.WARN with tag "Net" and message "down" gives "W/Net: down". Any unknown priority
        // falls back to 'V'.
        val priorityInitialChar = when (priority) {
            Log.ERROR -> 'E'
            Log.WARN -> 'W'
            Log.INFO -> 'I'
            Log.DEBUG -> 'D'
            Log.VERBOSE -> 'V'
            else -> 'V'
        }

        crashReporter.log("$priorityInitialChar/$tag: $message")

        // Excluded tags still reach the crash reporter. Only the observability forwarding is
        // skipped.
        if (ApiLogTags.notForwarded.contains(tag)) {
            return
        }

        ObservabilityReporterDefaults.observabilityReporter.log(
            tag = tag,
            level = priority,
            message = message,
            throwable = null,
        )
    }

    public override fun logException(tag: String, message: String?, throwable: Throwable?) {
        // Only the throwable reaches the crash reporter here. The tag and message are not passed.
        crashReporter.logExceptionDeprecated(throwable = throwable)

        if (ApiLogTags.notForwarded.contains(tag)) {
            return
        }

        // Always forwarded at ERROR level, and a null message is sent as an empty string.
        ObservabilityReporterDefaults.observabilityReporter.log(
            tag = tag,
            level = Log.ERROR,
            message = message.orEmpty(),
            throwable = throwable,
        )
    }
}
