package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfo
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap

data class Model(
    val args: GlowupTicketsCarouselArgs,
    val pageViewId: PageViewId,
    val mode: StackMode,
    val allGroups: ImmutableList<EventTicketGroup>,
    val ticketGroupAsync: Async<EventTicketGroup, Throwable>,
    val schedule: Schedule?,
    val party: EventTicketsPartyResponse?,
    val displayInfo: EventTicketDisplayInfo?,
    val barcodeCoversVisibilityMap: PersistentMap<String, Boolean>,
    val focusedTicketId: String?,
    val googleWalletAsync: Async<*, *>,
) {
    /**
     * Returns the ticket group matching the focused ticket,
     * or the only group in single-ticket mode.
     */
    val activeTicketGroup: EventTicketGroup?
        get() = when (mode) {
            // In stack mode the active group follows the focused ticket. With no focus, or a
            // focused ID that no group holds, this is null and the ID falls back to args.
            StackMode.Stack -> focusedTicketId?.let { groupContaining(it) }
            // Single mode ignores focusedTicketId. While the group is loading or has failed, there
            // is no active group.
            StackMode.SingleCarousel -> ticketGroupAsync.successOrNull()
        }

    /**
     * Returns the ID of [activeTicketGroup]; falls back to [args].[ticketGroupId] when there is
     * no active group or it has no ID.
     */
    val activeTicketGroupId: String
        get() = activeTicketGroup?.id ?: args.ticketGroupId

    /**
     * Which [EventTicketGroup] contains the ticket with [ticketId].
     * In single-ticket mode, the loaded group is returned without checking its tickets.
     */
    fun groupContaining(ticketId: String): EventTicketGroup? = when (mode) {
        StackMode.SingleCarousel -> ticketGroupAsync.successOrNull()
        // The first match wins, so a ticket ID found in two groups resolves to the earlier group
        // in allGroups.
        StackMode.Stack -> allGroups.firstOrNull { group ->
            val tickets = group.tickets
            tickets.any { it.id == ticketId }
        }
    }
}
