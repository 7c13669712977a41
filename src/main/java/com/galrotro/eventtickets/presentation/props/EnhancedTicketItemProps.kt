package com.galrotro.eventtickets.presentation.props

import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields

/**
 * Equality compares the lambdas by reference, so recreated handlers make otherwise identical props
 * unequal.
 */
public data class EnhancedTicketItemProps(
    val notes: String?,
    val sortedMetaFields: SortedEventTicketGroupMetaFields,
    val ticketCount: Int,
    val onTicketClicked: (() -> Unit)? = null,
    val onInfoClicked: (() -> Unit)? = null,
    val partiesClaimedProps: PartiesClaimedProps? = null,
) {
    companion object {
        /**
         * The constructor under a name Java can call: the Epoxy model builds these props after
         * each bind, and the value-class parameter keeps the constructor itself out of its reach.
         */
        @JvmStatic
        @JvmName("of")
        fun of(
            notes: String?,
            sortedMetaFields: SortedEventTicketGroupMetaFields,
            ticketCount: Int,
            onTicketClicked: (() -> Unit)?,
            onInfoClicked: (() -> Unit)?,
            partiesClaimedProps: PartiesClaimedProps?,
        ): EnhancedTicketItemProps = EnhancedTicketItemProps(
            notes, sortedMetaFields, ticketCount, onTicketClicked, onInfoClicked, partiesClaimedProps,
        )
    }
}
