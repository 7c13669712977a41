/*
 * Models each row of the event tickets list as one variant of a sealed type, covering loading and
 * error states, header, action bar, acknowledgements banner, parties widget and externally hosted
 * items. Every variant exposes a contentTypeKey, and most derive it from their own runtime class
 * name, so all instances of such a variant share one key. Hosted instead forwards the key of the
 * item it wraps.
 */
package com.galrotro.rally.view.compose.legacyinterop

import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.eventtickets.view.compose.EventTicketsHostedItem

sealed interface ComposeEventTicketsItemProps {
    val contentTypeKey: String

    /**
     * Loading state
     */
    data object Loading : ComposeEventTicketsItemProps {
        /**
         * For a data object, this gives its binary name, which ends in
         * ComposeEventTicketsItemProps$Loading.
         */
        override val contentTypeKey: String = this::class.java.name
    }

    /**
     * Generic error message
     */
    data class GenericError(
        val onRetryClicked: () -> Unit,
    ) : ComposeEventTicketsItemProps {
        /**
         * Is the same for every GenericError whatever onRetryClicked holds, because only the class
         * name is used.
         */
        override val contentTypeKey: String = this::class.java.name
    }

    /**
     * Header info of the event
     */
    data class Header(
        val props: EventTicketsHeaderComposables.EventTicketsHeaderProps,
    ) : ComposeEventTicketsItemProps {
        override val contentTypeKey: String = this::class.java.name
    }

    /**
     * Tickets action bar
     */
    data class TicketsActionBar(
        val props: EventTicketsActionBarComposables.TicketActionsProps,
    ) : ComposeEventTicketsItemProps {
        override val contentTypeKey: String = this::class.java.name
    }

    /**
     * Acknowledgements banner
     */
    data class AcknowledgementsBanner(
        val title: String?,
        val body: String?,
        val onReviewTermsClicked: () -> Unit,
    ) : ComposeEventTicketsItemProps {
        override val contentTypeKey: String = this::class.java.name
    }

    /**
     * Hosted item that keeps the content type key of the wrapped item
     */
    data class Hosted(
        val item: EventTicketsHostedItem,
    ) : ComposeEventTicketsItemProps {
        /**
         * Takes the wrapped item's key, so two Hosted rows share a content type only when their
         * items do.
         */
        override val contentTypeKey: String = item.contentTypeKey
    }

    /**
     * Parties widget view
     */
    data class PartiesWidget(
        val state: EventTicketsPartiesWidgetComposables.Props,
    ) : ComposeEventTicketsItemProps {
        override val contentTypeKey: String = this::class.java.name
    }
}
