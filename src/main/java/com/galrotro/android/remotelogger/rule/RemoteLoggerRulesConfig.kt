/*
 * Holds two optional rule sets, one for log context maps and one for log messages.
 */
package com.galrotro.android.remotelogger.rule

import androidx.annotation.Keep
import com.galrotro.android.remotelogger.LogMessage

@Keep
data class RemoteLoggerRulesConfig(
    @JvmField var logContextRule: OrRule<Map<String, String?>>? = null,
    @JvmField var messageRule: OrRule<LogMessage>? = null,
) {
    companion object {
        /**
         * Both rules are present but hold no alternatives, unlike the default where both are null.
         */
        val EMPTY = RemoteLoggerRulesConfig(OrRule(emptyList()), OrRule(emptyList()))
    }
}
