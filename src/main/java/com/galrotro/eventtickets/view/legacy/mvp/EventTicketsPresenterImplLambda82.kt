/*
 * Carries one of two actions, chosen by the public constructor used; both constructors take a list
 * and a nullable string in swapped order. Branch 0 runs against the view to show a Google Wallet
 * ticket-group picker and returns Unit. The other branch turns an optional saved state into a
 * TransferTicketSelectionModel, and saved values take precedence over the constructor's url and
 * list.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionSavedState
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda1
import com.galrotro.eventtickets.view.legacy.GoogleWalletBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.SelectTicketGroupCellModel_
import com.galrotro.eventtickets.view.legacy.SelectTicketMultiCellModel_
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.presentation.Async
import java.util.Objects

class EventTicketsPresenterImplLambda82 private constructor(
  val classId: Byte,
  val list: List<*>,
  val url: String?
) : (Any?) -> Any? {

  // Restores the ticket selection, falling back to the given event id and ticket ids.
  constructor(url: String?, list: List<*>) : this(1, list, url)

  // Shows the Google Wallet ticket group picker.
  constructor(list: List<*>, url: String?) : this(0, list, url)

  override fun invoke(p1: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        val view = p1 as EventTicketsView
        val fragment = (view as EventTicketsFragment)
        val dialog = GoogleWalletBottomSheetDialog(Objects.requireNonNull(fragment.requireContext()))
        val onSelectSingleTicket = EventTicketsFragmentLambda1(fragment, dialog, 0)
        val onSelectMultiTicket = EventTicketsFragmentLambda1(fragment, dialog, 1)
        // One cell per ticket group, all sharing the single-ticket handler. A multi-ticket cell is
        // appended only when url is not null or empty; otherwise filterNotNull drops the null
        // placeholder.
        dialog.epoxyController.setModels(
          (list as List<EventTicketGroup>).map { ticketGroup ->
            SelectTicketGroupCellModel_()
              .id(ticketGroup.id)
              .ticketGroup(ticketGroup)
              .onClick(onSelectSingleTicket)
          }.plus(
            if (url.isNotNullOrEmpty()) {
              SelectTicketMultiCellModel_()
                .id()
                .multiUrl(url!!)
                .onClick(onSelectMultiTicket)
            } else null
          ).filterNotNull()
        )

        dialog.show()
        return Unit
      }

      else -> {
        val state = p1 as TransferTicketSelectionSavedState?
        var eventId = url
        var ticketIds = list
        // Saved state wins: its eventId replaces url unconditionally, while ticket ids are
        // replaced only by a non-null selection. With no state, url and list pass through, so
        // ("e1", [a, b]) becomes a model for e1 with [a, b].
        if (state != null) {
          eventId = state.eventId
          val selectedTicketIds = state.selectedTicketIds
          if (selectedTicketIds != null) {
            ticketIds = selectedTicketIds
          }
        }
        return TransferTicketSelectionModel(eventId, Async.Uninitialized, ticketIds)
      }
    }
  }

}
