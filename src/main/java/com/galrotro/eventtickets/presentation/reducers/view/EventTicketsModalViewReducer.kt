/*
 * Chooses which modal, if any, the event tickets screen shows and builds its props. It returns
 * null until both the signed-in user and an EventTicketsResponse are available. The multi ticket
 * group selector wins whenever it is Shown. Otherwise an open post-purchase confirmation
 * suppresses every modal here, and only after that is the MLB account linking state checked for a
 * prompt. Each callback forwards to dispatch a message that carries the selected group or the
 * sheet data.
 */
package com.galrotro.eventtickets.presentation.reducers.view

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.EventTicketsPresentationMessageMultiTicketGroupSelectorMessageDismissModal
import com.galrotro.eventtickets.presentation.EventTicketsPresentationMessageMultiTicketGroupSelectorMessageOnTicketGroupSelected
import com.galrotro.presentation.Async

interface EventTicketsModalViewReducer {
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        dispatch: (EventTicketsPresentation.Message) -> Unit,
    ): EventTicketsPresentation.Props.ModalProps?

    class Impl : EventTicketsModalViewReducer {
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            dispatch: (EventTicketsPresentation.Message) -> Unit,
        ): EventTicketsPresentation.Props.ModalProps? {
            // Unless successOrNull yields a user and a response of type EventTicketsResponse, no
            // modal is built.
            val user = model.authUser.successOrNull() ?: return null
            val asyncData = model.eventTicketsAsync.successOrNull() as? EventTicketsResponse ?: return null

            if (model.multiTicketGroupSelectorState is EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Shown) {
                val actionType = model.multiTicketGroupSelectorState.actionType
                // Ticket groups come first and passes after, with a missing list of either counted
                // as empty; for example, 2 groups and 1 pass give 3 entries with the pass last.
                val listTickets = ArrayList(asyncData.ticketGroups?.data.orEmpty() + asyncData.passes?.data.orEmpty())

                val onTicketGroupClicked = { ticketGroup: EventTicketGroup ->
                    dispatch(EventTicketsPresentationMessageMultiTicketGroupSelectorMessageOnTicketGroupSelected(ticketGroup))
                }

                val onDismissRequest = {
                    dispatch(EventTicketsPresentationMessageMultiTicketGroupSelectorMessageDismissModal)
                }

                return EventTicketsPresentation.Props.ModalProps.MultiTicketGroupSelectorModalProps(
                    actionType = actionType,
                    ticketGroups = listTickets,
                    onTicketGroupSelected = onTicketGroupClicked,
                    onDismiss = onDismissRequest,
                )
            }

            // Past the Shown check, Hidden is the only selector state accepted; any other value
            // throws NoWhenBranchMatchedException instead of returning props.
            if (model.multiTicketGroupSelectorState != EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Hidden) {
                throw NoWhenBranchMatchedException()
            }

            // While the post-purchase confirmation is showing, the linking prompt is held back,
            // and the confirmation's own reducer supplies that sheet.
            if (model.isPostPurchaseConfirmationShowing()) {
                return null
            }

            // MlbAccountLinkingModalState
            return when (val mlbAccountLinkingModalState = model.mlbAccountLinkingModalState) {
                // There is no prompt before the linking state has loaded. A Failure is treated as
                // impossible, and error throws IllegalStateException.
                Async.Uninitialized,
                Async.Loading,
                -> null
                is Async.Failure -> {
                    error("This is not possible")
                }
                is Async.Success -> {
                    when (val modalState = mlbAccountLinkingModalState.data) {
                        is EventTicketsPresentation.Model.ModalState.Hidden<*, *> -> {
                            null
                        }
                        is EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<*, *> -> {
                            // The cast expects the pending data to be
                            // EventTicketsMlbAccountLinkingData; any other type throws
                            // ClassCastException. The same sheetData goes into all three messages.
                            val sheetData = modalState.displayData as EventTicketsMlbAccountLinkingData

                            val onButtonClicked = {
                                dispatch(EventTicketsPresentation.MlbAccountLinkingModalMessage.OnButtonClicked(sheetData))
                            }

                            val onModalShown = {
                                dispatch(EventTicketsPresentation.MlbAccountLinkingModalMessage.OnShown(sheetData))
                            }

                            val onDismissRequest = {
                                dispatch(EventTicketsPresentation.MlbAccountLinkingModalMessage.OnDismissed(sheetData))
                            }

                            // The header, text and button label are copied straight from the sheet
                            // data.
                            EventTicketsPresentation.Props.ModalProps.MlbAccountLinkingPromptModalProps(
                                bannerHeader = sheetData.bannerHeader,
                                bannerText = sheetData.bannerText,
                                buttonText = sheetData.buttonText,
                                onButtonClick = onButtonClicked,
                                onShown = onModalShown,
                                onDismiss = onDismissRequest,
                            )
                        }
                        // The model types the state loosely; anything else shows no modal.
                        else -> null
                    }
                }
            }
        }
    }
}
