/*
 * Wraps GalroTroAppLogger so every message passes through a list of redactors before it is logged.
 * Each plain level method goes through redactAndLog. The error overload that takes a throwable
 * calls logException directly with the redacted message. Redactors run from last to first, and
 * once a whole line has been replaced by a "[LINE REDACTED:" marker, the remaining redactors are
 * skipped.
 */
package com.galrotro.android.log

import com.galrotro.android.contract.Logger

internal class RedactingLogger(
    private val delegate: GalroTroAppLogger,
    private val redactors: List<LogMessageRedactor>,
) : Logger {

    private fun redactAndLog(
        tag: String,
        message: String?,
        loggerFunction: (tag: String, message: String) -> Unit,
    ) {
        // A null message reaches the delegate as "[EMPTY LOG MESSAGE]", never as null.
        loggerFunction(tag, applyRedactors(message, redactors))
    }

    /**
     * Returns false whatever the delegate reports.
     */
    override fun isLoggable(): Boolean = false

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        delegate.logException(
            tag = tag,
            message = applyRedactors(message, redactors),
            throwable = throwable,
        )
    }

    override fun d(tag: String, message: String?) = redactAndLog(tag, message, loggerFunction = delegate::d)

    override fun e(tag: String, message: String?) = redactAndLog(tag, message, loggerFunction = delegate::e)

    override fun i(tag: String, message: String?) = redactAndLog(tag, message, loggerFunction = delegate::i)

    override fun v(tag: String, message: String?) = redactAndLog(tag, message, loggerFunction = delegate::v)

    override fun w(tag: String, message: String?) = redactAndLog(tag, message, loggerFunction = delegate::w)

    public fun interface LogMessageRedactor {
        public fun redact(message: String): String
    }

    private companion object {
        private fun applyRedactors(
            message: String?,
            logMessageRedactors: List<LogMessageRedactor>,
        ): String {
            // quick return for null message
            val nonNullMessage = message
                ?: return "[EMPTY LOG MESSAGE]"

            // quick return if no message redactors
            if (logMessageRedactors.isEmpty()) {
                return nonNullMessage
            }

            var mutableMessage = nonNullMessage
            // Example: with the list [CREDIT_CARD, TOKEN], TOKEN runs first. The message "token
            // 4111111111111111" then becomes "[LINE REDACTED:token]", so CREDIT_CARD never sees
            // it.
            for (redactor in logMessageRedactors.asReversed()) {
                // skip if line has already been redacted
                if (mutableMessage.startsWith("[LINE REDACTED:")) continue
                mutableMessage = redactor.redact(mutableMessage)
            }
            return mutableMessage
        }
    }
}
