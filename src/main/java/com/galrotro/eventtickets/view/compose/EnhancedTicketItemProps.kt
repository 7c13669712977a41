/*
 * Bundles what one ticket-group item needs to render: banner and ad-hoc information, sorted meta
 * fields, a ticket count, parties-claimed data, actions, and click and info callbacks.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import kotlinx.collections.immutable.ImmutableList

/**
 * As a data class, equality covers every property, including the lambdas, so two props with new
 * lambda instances compare unequal.
 */
data class EnhancedTicketItemProps(
    override val banner: EventTicket.Banner?,
    override val adHocInformation: EventTicketsAdHocInformationProps?,
    val onClick: () -> Unit,
    val sortedMetaFields: SortedEventTicketGroupMetaFields,
    val ticketCount: Int,
    val onInfoClicked: (() -> Unit)?,
    // Parties Claimed
    val partiesClaimedProps: PartiesClaimedProps?,
    val actions: ImmutableList<Action>,
) : EventTicketsSingleTicketGroupTicket
