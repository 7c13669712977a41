/*
 * Drives the remove-guests screen as an Oolong loop. init starts the signed-in user and party
 * observations in one batch. update turns each message into the next PartiesRemoveGuestsModel plus
 * an effect, and the view function maps that model into PartiesRemoveGuestsProps whose callbacks
 * dispatch messages back. The model holds the loaded party, the set of selected guest ids, the
 * confirmation dialog state and a back-press flag. The dialog moves from Hidden to Visible(true)
 * on remove, to Visible(false) on confirm, and back to Hidden once the removal resolves or the
 * dialog is dismissed.
 */
package com.galrotro.parties.presentation

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Holds no screen state of its own, because all state travels through the model given to update;
 * effects and analytics are used only to obtain the Effect values that init and update return.
 */
@Inject
public class PartiesRemoveGuestsPresentation(
    public val effects: PartiesRemoveGuestsEffects,
    public val analytics: PartiesRemoveGuestsAnalytics,
) : OolongPresentation<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps> {
    /**
     * Bound references let the private functions reach effects and analytics, while view is a
     * top-level function that needs no receiver.
     */
    override val init = this::partiesRemoveGuestsInit

    override val update = this::partiesRemoveGuestsUpdate

    override val view = ::partiesRemoveGuestsView

    /** Starts observing the signed-in user and the party named by the model. */
    private fun partiesRemoveGuestsInit(model: PartiesRemoveGuestsModel): Effect<PartiesRemoveGuestsMessage> = batch(
        effects.observeAuthorizedUser(),
        effects.observeRemoveGuestsData(model.eventId, model.partyId),
    )

    /**
     * The when has no else, so it must cover every message type. Each branch pairs the next model
     * with one effect, using none() when there is nothing to run.
     */
    private fun partiesRemoveGuestsUpdate(
        message: PartiesRemoveGuestsMessage,
        prevModel: PartiesRemoveGuestsModel,
    ): Pair<PartiesRemoveGuestsModel, Effect<PartiesRemoveGuestsMessage>> {
        val presentation = this
        // The ids come from the model rather than the loaded party, so they exist even before the
        // party observation succeeds.
        val eventId = prevModel.eventId
        val partyId = prevModel.partyId

        val prevSelectedGuests = prevModel.selectedGuests

        return when (message) {
            is PartiesRemoveGuestsMessage.OnDismissed -> {
                // Dismiss is tracked only when the party has loaded and handleBackPress is still
                // true. The next model clears that flag, so a repeated dismiss sends another Back
                // navigation but no second analytics event.
                val party = prevModel.asyncPartiesGuestData.successOrNull()?.party
                val analyticsEffect: Effect<PartiesRemoveGuestsMessage> = if (party != null && prevModel.handleBackPress) {
                    analytics.trackRemoveGuestsDismiss(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } else {
                    none()
                }
                val nextModel = prevModel.copy(handleBackPress = false)
                nextModel to batch(
                    analyticsEffect,
                    effects.navigate(PartiesRemoveGuestsEffects.Navigate.Back),
                )
            }

            is PartiesRemoveGuestsMessage.OnAuthorizedUserUpdate -> {
                // A null user id leaves the model unchanged, keeping any id received earlier
                // instead of clearing it.
                if (message.userId != null) {
                    presentation.commit(prevModel) {
                        it.copy(asyncAuthorizedUserId = Async.Success(message.userId))
                    }
                } else {
                    presentation.commit(prevModel)
                }
            }

            is PartiesRemoveGuestsMessage.OnClickRemove -> {
                // Opening the dialog as Visible(true) makes the view supply an onConfirm callback;
                // the view only offers OnClickRemove while at least one guest is selected.
                val analyticsEffect: Effect<PartiesRemoveGuestsMessage> = analytics.trackRemoveGuestsConfirmButtonClick(partyId)

                val nextModel = prevModel.copy(
                    confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Visible(true),
                )

                nextModel to analyticsEffect
            }

            is PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationFailure -> {
                presentation.commit(prevModel) {
                    it.copy(asyncPartiesGuestData = Async.Failure(message.value))
                }
            }

            is PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationSuccess -> {
                // The show event fires only when the stored data is not already Success, so later
                // party updates replace the data without tracking again, while a success that
                // follows a Failure is tracked.
                val trackGuestsList: Effect<PartiesRemoveGuestsMessage> = if (prevModel.asyncPartiesGuestData !is Async.Success) {
                    val party = message.partyEvent.party
                    analytics.trackRemoveGuestsShow(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } else {
                    none()
                }
                presentation.commit(prevModel, trackGuestsList) {
                    it.copy(asyncPartiesGuestData = Async.Success(message.partyEvent))
                }
            }

            is PartiesRemoveGuestsMessage.OnToggleUserSelection -> {
                // Toggling works on a copy of the set. With {7, 9} selected, toggling 9 gives {7}
                // and toggling 4 gives {7, 9, 4}.
                val analyticsEffect: Effect<PartiesRemoveGuestsMessage> = analytics.trackRemoveGuestsItemToggle(partyId)
                val nextModel = prevModel.copy(
                    selectedGuests = prevSelectedGuests.toMutableSet().apply {
                        if (this.contains(message.userId)) {
                            this.remove(message.userId)
                        } else {
                            this.add(message.userId)
                        }
                    },
                )
                nextModel to analyticsEffect
            }

            is PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnShow -> {
                // OnShow only tracks and leaves the model unchanged; no event is sent while the
                // party is not loaded.
                val trackAnalyticsEffects: Effect<PartiesRemoveGuestsMessage> = prevModel.asyncPartiesGuestData.successOrNull()?.party?.let { party ->
                    analytics.trackRemoveGuestsConfirmShow(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } ?: none()
                presentation.commit(prevModel, trackAnalyticsEffects)
            }

            is PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnDismissed -> {
                // Hiding the dialog keeps the current selection, so the user can change it and
                // press remove again.
                val updateEffects: Effect<PartiesRemoveGuestsMessage> = prevModel.asyncPartiesGuestData.successOrNull()?.party?.let { party ->
                    analytics.trackRemoveGuestsConfirmDismiss(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                    )
                } ?: none()

                val nextModel = prevModel.copy(
                    confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                )

                nextModel to updateEffects
            }

            is PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnConfirm -> {
                // Removal needs the loaded party's linkUuid. If the party or its linkUuid is
                // missing, no request is made, but the dialog still moves to Visible(false).
                val uuid = prevModel.asyncPartiesGuestData.successOrNull()?.party?.linkUuid

                val updateEffects: Effect<PartiesRemoveGuestsMessage> = if (uuid != null) {
                    effects.removeGuestEffect(uuid.value, prevSelectedGuests)
                } else {
                    none()
                }

                // Visible(false) keeps the dialog on screen while the view passes a null
                // onConfirm, so a second tap cannot start another removal before a result message
                // arrives.
                val nextModel = prevModel.copy(
                    confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Visible(false),
                )

                nextModel to updateEffects
            }

            is PartiesRemoveGuestsMessage.OnRemoveGuestsSuccess -> {
                // Removed-guest names come from the loaded tickets: users are deduplicated, kept
                // only if selected, then mapped to calculatedName. For example, tickets held by A,
                // A and B with only B selected give a one-item list with B's name. Without loaded
                // data the list is empty.
                val overviewData = prevModel.asyncPartiesGuestData.successOrNull()
                val guestNames = overviewData?.party?.tickets
                    ?.mapNotNull {
                        it.user
                    }?.distinct()
                    ?.filter { it.id in prevSelectedGuests }?.map {
                        it.calculatedName
                    } ?: emptyList()
                val analyticsEffect: Effect<PartiesRemoveGuestsMessage> = if (overviewData != null) {
                    val party = overviewData.party
                    analytics.trackRemoveGuestsSuccess(
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                        prevSelectedGuests.size.toLong(),
                    )
                } else {
                    none()
                }
                // Analytics, the overview news and navigation to the event's tickets are batched
                // together, and the trailing lambda passed to publishNews always returns null.
                val updateEffects: Effect<PartiesRemoveGuestsMessage> = batch(
                    analyticsEffect,
                    effects.overviewHostOperationResultNewsEffectsProvider.publishNews(
                        PartiesOverviewHostOperationResultNews.RemoveGuestsSuccess(eventId, partyId, guestNames),
                    ) { null },
                    effects.navigate(PartiesRemoveGuestsEffects.Navigate.EventTickets(eventId)),
                )

                val nextModel = prevModel.copy(
                    confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                )

                nextModel to updateEffects
            }

            is PartiesRemoveGuestsMessage.OnRemoveGuestsMixedResult -> {
                // A mixed result carries its own party, so analytics and the pruning below read
                // message.party rather than the stored data. The ticket count here comes from
                // getTicketQuantity, not from the list size.
                val failure = message.failure
                val party = message.party
                val analyticsEffect: Effect<PartiesRemoveGuestsMessage> = analytics.trackRemoveGuestsError(
                    failure,
                    party.id,
                    party.host.id,
                    party.eventId,
                    party.tickets.PartyClaimResponseToTicketIds(),
                    getUserTicketQuantity(party.host.id, party.tickets),
                    party.tickets.getTicketQuantity(),
                    prevSelectedGuests.size.toLong(),
                )
                // For example, a selection {3, 5} where only user 5 still holds a ticket in
                // message.party becomes {5}. The dialog closes and RemoveGuestsMixedResult news is
                // published with the failure.
                presentation.commit(
                    prevModel,
                    batch(
                        analyticsEffect,
                        effects.partiesRemoveGuestsNewsEffectsProvider.publishNews(
                            PartiesRemoveGuestsNews.RemoveGuestsMixedResult(eventId, failure),
                        ) { null },
                    ),
                ) {
                    // keep only the selected guests that are still in the party
                    prevModel.copy(
                        selectedGuests = prevModel.selectedGuests.filter { guestId ->
                            party.tickets.any { it.user?.id == guestId }
                        }.toSet(),
                        confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                    )
                }
            }

            is PartiesRemoveGuestsMessage.OnRemoveGuestsFailure -> {
                // The error is tracked only when a party is loaded, but RemoveGuestsFailed news is
                // always published and the dialog is hidden, with the selection kept for another
                // attempt.
                val analyticsEffect: Effect<PartiesRemoveGuestsMessage> = prevModel.asyncPartiesGuestData.successOrNull()?.party?.let { party ->
                    analytics.trackRemoveGuestsError(
                        message,
                        party.id,
                        party.host.id,
                        party.eventId,
                        party.tickets.PartyClaimResponseToTicketIds(),
                        getUserTicketQuantity(party.host.id, party.tickets),
                        party.tickets.size.toLong(),
                        prevSelectedGuests.size.toLong(),
                    )
                } ?: none()
                val updateEffects: Effect<PartiesRemoveGuestsMessage> = batch(
                    analyticsEffect,
                    effects.partiesRemoveGuestsNewsEffectsProvider.publishNews(
                        PartiesRemoveGuestsNews.RemoveGuestsFailed(eventId, message),
                    ) { null },
                )

                val nextModel = prevModel.copy(
                    confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                )
                nextModel to updateEffects
            }
        }
    }
}

/**
 * The form lists each guest other than the host once, with the tickets they hold; the remove
 * button is enabled once a guest is selected.
 */
private fun partiesRemoveGuestsView(
    model: PartiesRemoveGuestsModel,
    dispatch: Dispatch<PartiesRemoveGuestsMessage>,
): PartiesRemoveGuestsProps {
    // Only a Success state yields a party. A Failure is passed on as AsyncProps.Failure, and any
    // other state shows as Loading.
    val party = model.asyncPartiesGuestData.successOrNull()?.party
    val formData: AsyncProps<List<PartiesRemoveGuestsProps.RemovableGuestProps>, *> = when {
        party != null -> {
            // Each row's ticketsAllocated is the value getUserTicketQuantity returns for that
            // guest, narrowed to Int, and its toggle dispatches OnToggleUserSelection with the
            // guest's id.
            AsyncProps.Success(
                party.tickets.mapNotNull { it.user }.distinct().filter { it.id != party.host.id }.map { guest ->
                    PartiesRemoveGuestsProps.RemovableGuestProps(
                        guest = guest,
                        ticketsAllocated = getUserTicketQuantity(guest.id, party.tickets).toInt(),
                        isSelected = guest.id in model.selectedGuests,
                        onToggleClicked = { dispatch(PartiesRemoveGuestsMessage.OnToggleUserSelection(guest.id)) },
                    )
                },
            )
        }
        model.asyncPartiesGuestData is Async.Failure -> AsyncProps.Failure(model.asyncPartiesGuestData.failure)
        else -> AsyncProps.Loading
    }
    return PartiesRemoveGuestsProps(
        onSubmitClicked = if (model.selectedGuests.isNotEmpty()) {
            { dispatch(PartiesRemoveGuestsMessage.OnClickRemove) }
        } else {
            null
        },
        onClickClose = { dispatch(PartiesRemoveGuestsMessage.OnDismissed) },
        asyncFormData = formData,
        confirmationProps = when (val confirmation = model.confirmationModel) {
            // The dialog mirrors the model. In Visible, onConfirm is null while enabled is false,
            // that is, from OnConfirm until a removal result hides the dialog.
            PartiesRemoveGuestsModel.ConfirmationModel.Hidden -> PartiesRemoveGuestsProps.ConfirmationProps.Hidden
            is PartiesRemoveGuestsModel.ConfirmationModel.Visible -> PartiesRemoveGuestsProps.ConfirmationProps.Visible(
                onConfirm = if (confirmation.enabled) {
                    { dispatch(PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnConfirm) }
                } else {
                    null
                },
                onShow = { dispatch(PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnShow) },
                onDismiss = { dispatch(PartiesRemoveGuestsMessage.RemoveGuestConfirmationModal.OnDismissed) },
            )
        },
        handleBackPress = model.handleBackPress,
    )
}
