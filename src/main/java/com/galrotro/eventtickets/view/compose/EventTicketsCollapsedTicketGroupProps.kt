/*
 * Models the collapsed ticket group as a closed set of three display variants, so an exhaustive
 * `when` over the sealed interface must handle each one.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketActionBarAction
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import kotlinx.collections.immutable.ImmutableList

sealed interface EventTicketsCollapsedTicketGroupProps {
    /**
     * Basic variant with a quantity, optional title and body, action-bar actions, and an icon
     * color held as a nullable string.
     */
    data class TicketGroupView(
        val quantity: Int,
        val title: String?,
        val body: String?,
        val actions: ImmutableList<TicketActionBarAction>,
        val iconForegroundColor: String?,
    ) : EventTicketsCollapsedTicketGroupProps

    /**
     * Variant with structured ticket metadata, notes, an optional info callback and
     * claimed-by-guest details next to its actions.
     */
    data class EnhancedTicketGroupView(
        val quantity: Int,
        val ticketMeta: ImmutableList<TicketMeta>,
        val notes: String?,
        val onInfoClicked: (() -> Unit)?,
        val partiesClaimedProps: PartiesClaimedProps.ClaimedByGuest?,
        val actions: ImmutableList<TicketActionBarAction>,
    ) : EventTicketsCollapsedTicketGroupProps

    /**
     * The only variant with a nullable quantity; it carries a pass type but no actions.
     */
    data class PassesView(
        val quantity: Int?,
        val title: String?,
        val body: String?,
        val passType: EventTicketGroup.PassType?,
        val notes: String?,
    ) : EventTicketsCollapsedTicketGroupProps
}
