// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api

import android.util.Log
import com.datadog.android.Datadog

/** The SDK's own diagnostics logger. */
public interface InternalLogger {

    public enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    public enum class Target { USER, MAINTAINER, TELEMETRY }

    public fun log(
        level: Level,
        target: Target,
        messageBuilder: () -> String,
        throwable: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null,
    )

    public fun log(
        level: Level,
        targets: List<Target>,
        messageBuilder: () -> String,
        throwable: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null,
    )

    public companion object {
        /** A logger not tied to any SDK instance. */
        @JvmField
        public val UNBOUND: InternalLogger = LogcatInternalLogger()
    }
}

/**
 * Writes messages meant for the user to logcat when their level reaches the verbosity set with
 * Datadog.setVerbosity; maintainer and telemetry messages are dropped, since nothing is sent.
 */
internal class LogcatInternalLogger : InternalLogger {

    override fun log(
        level: InternalLogger.Level,
        target: InternalLogger.Target,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
        additionalProperties: Map<String, Any?>?,
    ) {
        if (target != InternalLogger.Target.USER) return
        val priority = when (level) {
            InternalLogger.Level.VERBOSE -> Log.VERBOSE
            InternalLogger.Level.DEBUG -> Log.DEBUG
            InternalLogger.Level.INFO -> Log.INFO
            InternalLogger.Level.WARN -> Log.WARN
            InternalLogger.Level.ERROR -> Log.ERROR
        }
        if (priority < Datadog.verbosity) return
        val message = messageBuilder()
        Log.println(priority, TAG, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }

    override fun log(
        level: InternalLogger.Level,
        targets: List<InternalLogger.Target>,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
        additionalProperties: Map<String, Any?>?,
    ) {
        targets.forEach { log(level, it, messageBuilder, throwable, onlyOnce, additionalProperties) }
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
