/*
 * Builds the post-purchase confirmation sheet from the presentation model, or returns null when
 * the confirmation is not showing. It gathers the order number and contact email from the last
 * purchase, whether any ticket has arrived, an optional parties section and an optional incentive
 * program card. Data that has not loaded leaves fields null or false and does not hide the sheet.
 * Every callback forwards a PostPurchaseConfirmation or PartiesPostPurchaseModal message to
 * dispatch.
 */
package com.galrotro.eventtickets.presentation.reducers.view

import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.presentation.props.toCardProps
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

interface EventTicketsPostPurchaseConfirmationViewReducer {
    /**
     * The confirmation sheet's props while the confirmation is showing, else null.
     */
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        dispatch: (EventTicketsPresentation.Message) -> Unit,
    ): EventTicketsPresentation.Props.PostPurchaseConfirmationProps?

    /**
     * Impl declares no members of its own beyond the reducer's invoke.
     */
    class Impl : EventTicketsPostPurchaseConfirmationViewReducer {
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            dispatch: (EventTicketsPresentation.Message) -> Unit,
        ): EventTicketsPresentation.Props.PostPurchaseConfirmationProps? {
            // This check comes first, so no other part of the model is read while the sheet is
            // closed.
            if (!model.isPostPurchaseConfirmationShowing()) return null

            // A purchase load that has not succeeded, or whose value is not a TransactionPurchase,
            // leaves both the order number and the email null.
            val purchase = (model.lastPurchaseAsync.successOrNull() as? TransactionPurchase)?.data
            // Example: ticket groups with ticket lists [] and [t1] make areTicketsReady true. A
            // missing response or no groups make it false.
            val response = model.eventTicketsAsync.successOrNull() as? EventTicketsResponse
            // Tickets are ready once the event holds at least one ticket.
            val areTicketsReady = response?.ticketGroups?.data.orEmpty().any { it.tickets.isNotEmpty() }

            // The parties part shows while the parties modal awaits acknowledgement.
            val parties = if (model.partiesPostPurchaseModalState.successOrNull() is EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<*, *>) {
                // The event fields come from the response and stay null while it is absent. The
                // seller is the signed-in user's first name, or null when no AuthUser is
                // available.
                EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps(
                    onInviteGuestsClicked = { dispatch(EventTicketsPresentation.PartiesPostPurchaseModalMessage.OnClickedInviteGuests) },
                    // The ticket goes from the signed-in host to a guest not chosen yet.
                    transferConfirmationProps = EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps.TransferConfirmationProps(
                        event = EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps.TransferConfirmationProps.EventProps(
                            title = response?.displayInfo?.title?.primary,
                            startLocal = response?.schedule?.eventStartLocal,
                            venueName = response?.venue?.name,
                        ),
                        buyer = null,
                        seller = (model.authUser.successOrNull() as? AuthUser)?.firstName,
                    ),
                )
            } else {
                null
            }

            // With no visible program there is no card. Tapping the card and tapping its details
            // both dispatch the same details message.
            val incentiveProgramCard = model.getVisibleIncentiveProgram()?.toCardProps(
                onTap = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDetailsClicked) },
                onEnroll = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollClicked) },
                onCardTap = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDetailsClicked) },
            )?.let { card ->
                // Only an offer can be dismissed.
                if (card is IncentiveProgramCardProps.Offer) {
                    // copy keeps every other field of the Offer and only adds onDismiss; every
                    // other card kind passes through unchanged.
                    card.copy(onDismiss = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDismissed) })
                } else {
                    card
                }
            }

            // The email is wrapped as an EmailAddress only when the purchase has one. Dismissing
            // and the main action both send the same OnDismissed message.
            return EventTicketsPresentation.Props.PostPurchaseConfirmationProps(
                orderNumber = purchase?.orderId,
                contactEmail = purchase?.contact?.email?.let { EmailAddress(it) },
                areTicketsReady = areTicketsReady,
                parties = parties,
                incentiveProgramCard = incentiveProgramCard,
                onDismiss = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnDismissed) },
                // The tickets, or the order's status, are on the screen under the sheet.
                onAction = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnDismissed) },
            )
        }
    }
}
