package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation destination for the help chat screen.
 *
 * @property args The arguments for the navigation destination.
 */
public class HelpChatNavDestination(public val args: Args) : AppDestination {

    /**
     * Navigation arguments for [HelpChatNavDestination].
     *
     * @property orderId The ID of the order.
     * @property eventId The ID of the event.
     * @property eventTitle The title of the event.
     * @property eventDate The date of the event.
     */
    @Parcelize
    public data class Args(
        public val orderId: String?,
        public val eventId: String?,
        public val eventTitle: String?,
        public val eventDate: String?,
    ) : Parcelable

    /**
     * Args has no default values, so every field is passed as null explicitly. The resulting
     * destination carries no order or event context, and code reading Args must handle all four
     * fields being null.
     */
    public companion object {
        /**
         * Creates and returns a new [HelpChatNavDestination] instance with empty arguments.
         *
         * @return A new [HelpChatNavDestination] instance.
         */
        public fun newInstance(): HelpChatNavDestination = HelpChatNavDestination(
            Args(
                orderId = null,
                eventId = null,
                eventTitle = null,
                eventDate = null
            )
        )
    }
}
