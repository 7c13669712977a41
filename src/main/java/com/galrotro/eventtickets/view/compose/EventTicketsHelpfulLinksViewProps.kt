/*
 * Holds what the helpful-links view reads: an optional passes action, the list of row actions and
 * an optional icon tint.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.ui.graphics.Color

import com.galrotro.domain.common.model.tickets.EventTicketsResponse

import java.util.ArrayList

public data class EventTicketsHelpfulLinksViewProps(
    val passesAction: EventTicketsHelpfulLinksAction?,
    val actions: ArrayList<EventTicketsHelpfulLinksAction>,
    val tintColor: Color?
) {

    /**
     * Pairs a response action with its display and tap callbacks.
     */
    data class EventTicketsHelpfulLinksAction(
        val action: EventTicketsResponse.Action,
        val onShown: () -> Unit,
        val onClick: () -> Unit,
    )
}
