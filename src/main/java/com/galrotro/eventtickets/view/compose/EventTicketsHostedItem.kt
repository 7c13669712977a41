/*
 * Defines the closed set of item kinds the event tickets screen can host, each a data class that
 * wraps one props object and implements HostedEventTicketsItem; the multiple-parent case wraps a
 * list of order status headers instead. Because the interface is sealed, a `when` over these kinds
 * can be exhaustive without an else branch.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.dayofevent.orderstatus.OrderStatusHeaderViewProps
import com.galrotro.android.transfers.view.compose.TransferManagerViewProps
import com.galrotro.eventtickets.presentation.props.GhostTicketItemProps
import com.galrotro.rally.view.compose.legacyinterop.HostedEventTicketsItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Props for every item that can be hosted among the event tickets.
 */
sealed interface EventTicketsHostedItem : HostedEventTicketsItem {

    data class ListingTransferCarousel(
        val props: EventTicketsListingTransferCarouselViewProps,
    ) : EventTicketsHostedItem {

        /**
         * contentTypeKey is the subtype's Java class name, so every ListingTransferCarousel shares
         * one key whatever its props. Each sibling below follows the same pattern, giving one
         * distinct key per subtype.
         */
        override val contentTypeKey = ListingTransferCarousel::class.java.name
    }

    data class Notice(
        val props: EventTicketsNoticeCardProps,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = Notice::class.java.name
    }

    data class HelpfulLinks(
        val props: EventTicketsHelpfulLinksViewProps,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = HelpfulLinks::class.java.name
    }

    data class PickupDetails(
        val props: EventTicketsPickupDetailsProps,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = PickupDetails::class.java.name
    }

    data class GhostTicket(
        val props: GhostTicketItemProps,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = GhostTicket::class.java.name
    }

    /**
     * Carries a nullable order id and the status text next to the header props. As a data class,
     * two cards are equal only when all three values match.
     */
    data class OrderStatusHeaderCard(
        val props: OrderStatusHeaderViewProps,
        val orderId: String?,
        val statusText: String,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = OrderStatusHeaderCard::class.java.name
    }

    data class OrderStatusMultipleParent(
        val props: ImmutableList<OrderStatusHeaderViewProps>,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = OrderStatusMultipleParent::class.java.name
    }

    data class TransferManager(
        val props: TransferManagerViewProps,
    ) : EventTicketsHostedItem {

        override val contentTypeKey = TransferManager::class.java.name
    }
}
