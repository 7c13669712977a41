package com.galrotro.android.support.platform

/**
 * What the help chat is told about the order and event the user asks about. Each field may be
 * null when not known.
 */
data class HelpChatContext(
    val orderId: String?,
    val eventId: String?,
    val eventTitle: String?,
    val eventDate: String?,
) {
    companion object {
        /**
         * No order or event context.
         */
        val EMPTY = HelpChatContext(null, null, null, null)
    }
}
