/*
 * Forwards Zendesk SDK log lines to the app logger held by the setup provider and picks the logger
 * level from the priority.
 */
package com.galrotro.android.support.chat

import com.zendesk.logger.Logger
import com.zendesk.logger.Logger.Priority

class ZendeskLogAppender(private val setupProvider: ZendeskSetupProviderImpl) : Logger.LogAppender {

    override fun log(priority: Priority, tag: String, message: String, e: Exception?) {
        val logger = setupProvider.logger

        when {
            // Errors and any entry carrying an exception keep the tag unchanged, while the other
            // levels get a "ZD" prefix.
            priority == Priority.ERROR || e != null -> logger.e(tag, message, e)
            else -> when (priority) {
                Priority.VERBOSE -> logger::v
                Priority.DEBUG -> logger::d
                Priority.INFO -> logger::i
                Priority.WARN -> logger::w
                Priority.ERROR -> null
            }!!.invoke("ZD" + tag, message)
        }
    }
}
