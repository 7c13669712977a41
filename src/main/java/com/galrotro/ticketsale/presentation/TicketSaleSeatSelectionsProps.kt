/*
 * Turns the seat-selection request state, the chosen quantity and the listing's tickets into the
 * UI state of the seat picker: hidden, loading or displayed. mapToProps checks its cases in order,
 * so the hide conditions win even while a request is still loading. The displayed state is built
 * only from a successful result whose selection is enabled. It carries the seat groupings to
 * choose from, the current choice (empty if none) and a map from ticket id to seat number.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.sales.SeatSelection
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap

sealed class TicketSaleSeatSelectionsProps {
  object Hidden : TicketSaleSeatSelectionsProps()
  object Loading : TicketSaleSeatSelectionsProps()
  data class Displayed(
    val availableSelections: ImmutableList<ImmutableList<SeatId>>,
    val currentSelection: ImmutableList<SeatId>,
    val onSeatSelectionChanged: (List<SeatId>) -> Unit,
    // TicketId to SeatNumber: To display the seat_number instead of the seat_id
    val ticketIdToSeatNumberMap: ImmutableMap<TicketId, SeatNumber?>
  ) : TicketSaleSeatSelectionsProps()

  companion object {
    fun mapToProps(
      currentSeatSelections: ImmutableList<SeatId>?,
      seatSelectionAsync: Async<SeatSelection?, *>,
      quantity: Int,
      tickets: List<EventTicket>,
      onSeatSelectionChanged: (List<SeatId>) -> Unit,
      shouldHide: Boolean
    ): TicketSaleSeatSelectionsProps {
      return when {
        // When the quantity equals the ticket count, for example 4 of 4, every ticket is included,
        // so the picker is hidden.
        quantity == tickets.size || shouldHide ->
          Hidden
        seatSelectionAsync is Async.Loading ->
          Loading
        // Comparing with true treats a null result or a null flag as disabled, so those cases fall
        // through to Hidden, as does a failed request.
        seatSelectionAsync is Async.Success && seatSelectionAsync.data?.selectionEnabled == true -> {
          // A null list of available selections becomes an empty list rather than failing.
          Displayed(
            availableSelections = seatSelectionAsync.data.availableSelections?.map { sellerAvailableSelections ->
              sellerAvailableSelections.toPersistentList()
            }?.toPersistentList() ?: persistentListOf(),
            currentSelection = currentSeatSelections ?: persistentListOf(),
            ticketIdToSeatNumberMap = tickets.associate { it.id to tickets.ticketSeatNumberOrNull(it.id) }.toPersistentMap(),
            onSeatSelectionChanged = onSeatSelectionChanged
          )
        }
        else -> Hidden
      }
    }

    /**
     * Returns the value of the first SEAT meta entry of the matching ticket, or null when no
     * ticket matches or it has no SEAT entry; the map above runs this scan once per ticket.
     */
    private fun List<EventTicket>.ticketSeatNumberOrNull(ticketId: TicketId): SeatNumber? {
      val currentEventTicket = firstOrNull { it.id == ticketId }
      return currentEventTicket
        ?.meta?.firstOrNull { it.type == TicketMeta.Type.SEAT }
        ?.value
    }
  }
}
