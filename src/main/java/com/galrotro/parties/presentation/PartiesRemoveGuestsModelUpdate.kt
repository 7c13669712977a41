package com.galrotro.parties.presentation

import com.galrotro.presentation.Async

/**
 * Returns the model change that [message] applies, or null for messages that leave the model alone.
 */
internal fun partiesRemoveGuestsModelUpdate(
    message: PartiesRemoveGuestsMessage,
): ((PartiesRemoveGuestsModel) -> PartiesRemoveGuestsModel)? =
    when (message) {
        is PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationSuccess -> { model: PartiesRemoveGuestsModel ->
            val party = message.partyEvent.party
            // Ids of users still holding a ticket; tickets without a user add nothing.
            val activeGuests = party.tickets.mapNotNull { it.user?.id }

            // Selections outside that list are dropped, so the set never names a guest who has
            // already left the party.
            model.copy(
                asyncPartiesGuestData = Async.Success(message.partyEvent),
                selectedGuests = model.selectedGuests.filter { it in activeGuests }.toSet(),
            )
        }

        is PartiesRemoveGuestsMessage.OnAuthorizedUserUpdate -> { model: PartiesRemoveGuestsModel ->
            // A null user id is ignored and the previous asyncAuthorizedUserId is kept.
            message.userId?.let { userId ->
                model.copy(
                    asyncAuthorizedUserId = Async.Success(userId),
                )
            } ?: model
        }

        is PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationFailure -> { model: PartiesRemoveGuestsModel ->
            model.copy(
                asyncPartiesGuestData = Async.Failure(message),
            )
        }

        else -> null
    }
