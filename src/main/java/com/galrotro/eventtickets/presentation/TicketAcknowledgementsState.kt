/*
 * Models whether ticket viewing is gated behind acknowledgements; when gated, it also holds drawer
 * visibility, the checked keys and how far submission has got.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.domain.common.model.tickets.EventTicketsResponse

sealed interface TicketAcknowledgementsState {
    /**
     * Holds no data, so a single shared instance stands for every ungated case.
     */
    data object NotGated : TicketAcknowledgementsState

    data class Gated(
        val acknowledgements: EventTicketsResponse.TicketViewAcknowledgements,
        val isDrawerVisible: Boolean,
        val checkedKeys: Set<Any>,
        val submission: Submission,
    ) : TicketAcknowledgementsState {
        sealed interface Submission {
            data object Idle : Submission

            data object InFlight : Submission

            data object Failed : Submission
        }
    }
}
