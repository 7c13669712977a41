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
)
