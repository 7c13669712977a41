/*
 * Wraps another Logger and masks messages that mention a blacklisted key, then forwards them at
 * the same level. Each level method goes through mutateAndLog, or through the inline copy in the
 * three-argument e. A null message is passed straight through, a null mutation drops the call, and
 * isLoggable is delegated unchanged.
 */
package com.galrotro.android.log

import com.galrotro.android.contract.Logger

class MutatingLogger(
    private val logger: Logger,
) : Logger {

    companion object {

        /**
         * Matched as case-insensitive substrings anywhere in the message, so lower-case "deal
         * score" is masked too.
         */
        private val blacklistedKeys = mutableListOf(
            "Buyer Fee Rate",
            "Deal Score",
        )

        val keyMutator: LogMessageMutator
            get() = LogMessageMutator { message ->
                val filtered = blacklistedKeys
                    .any { message.contains(it, ignoreCase = true) }
                    .ifTrue {
                        // Keeps the text before the first colon as a label, so "Deal Score: 87"
                        // becomes "Deal Score: ### REMOVED BY MUTATING LOGGER ###"; a message
                        // without a colon is replaced whole.
                        if (':' in message) message.substringBefore(":").run {
                            "$this: ### REMOVED BY MUTATING LOGGER ###"
                        } else "### REMOVED BY MUTATING LOGGER ###"
                    }

                // Unmatched messages pass through as they are, so this mutator never returns null.
                filtered ?: message
            }
    }

    fun interface LogMessageMutator {
        fun mutate(message: String): String?
    }

    private fun mutateAndLog(
        tag: String,
        message: String?,
        logCall: (tag: String, message: String?) -> Unit
    ) {
        if (message == null) {
            logCall(tag, null)
            return
        }
        keyMutator.mutate(message).also { mutation ->
            logCall(tag, mutation ?: return)
        }
    }

    override fun isLoggable() = logger.isLoggable()

    override fun v(tag: String, message: String?) {
        mutateAndLog(tag, message, logger::v)
    }

    override fun d(tag: String, message: String?) {
        mutateAndLog(tag, message, logger::d)
    }

    override fun i(tag: String, message: String?) {
        mutateAndLog(tag, message, logger::i)
    }

    override fun w(tag: String, message: String?) {
        mutateAndLog(tag, message, logger::w)
    }

    override fun e(tag: String, message: String?) {
        mutateAndLog(tag, message, logger::e)
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        if (message == null) {
            logger.e(tag, null, throwable)
            return
        }
        // This repeats mutateAndLog inline because that helper's logCall has no throwable
        // parameter.
        keyMutator.mutate(message).also { mutation ->
            logger.e(tag, mutation ?: return, throwable)
        }
    }
}

private inline fun <T> Boolean.ifTrue(block: () -> T): T? = if (this) block() else null
