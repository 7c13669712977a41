/*
 * Holds, as one immutable value, a ticket, its sorted meta fields, optional team color and notes,
 * and optional click callbacks.
 */
package com.galrotro.eventtickets.presentation.props

import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields

/**
 * As a data class, equality compares the lambda fields by reference, so fresh lambdas make
 * otherwise equal props differ.
 */
public data class TicketsDetailItemProps constructor(
    val ticket: EventTicket,
    val sortedMetaFields: SortedEventTicketGroupMetaFields,
    val primaryTeamColor: ColorHex?,
    val notes: String?,
    val onTicketClicked: (() -> Unit)?,
    val onInfoClicked: (() -> Unit)?,
    val partiesClaimedProps: PartiesClaimedProps?,
)
