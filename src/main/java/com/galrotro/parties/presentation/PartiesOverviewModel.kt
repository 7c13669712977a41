package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.presentation.Async

/**
 * The constructor is internal, so only this module can create the model while other modules can
 * still read and copy it.
 */
data class PartiesOverviewModel internal constructor(
    val eventId: EventId,
    val partyId: Long,
    val asyncAuthorizedUserId: Async<String, *>,
    val asyncPartyOverviewData: Async<PartiesEvent, *>,
    val reservedForGuestsModel: TicketsReservedForGuestsModel,
    val isShowingShareSheet: Boolean,
    val confirmationModel: ConfirmationModel,
    val asyncRefreshEventTickets: Async<Unit, *>,
    val asyncCancelPartyData: Async<Unit, *>,
    val handleBackPress: Boolean,
    /**
     * Whether the Leave Party Confirmation Modal should be triggered automatically
     */
    val shouldAutoTriggerLeaveModal: Boolean
) {
    /**
     * Both states carry the count, so the field keeps showing the current value while an update is
     * in flight.
     */
    sealed interface TicketsReservedForGuestsModel {
        val numReservedForGuests: Int

        /** The user can update the input field */
        data class Editable(override val numReservedForGuests: Int) : TicketsReservedForGuestsModel

        /** The user input can't be edited right now because it's being updated */
        data class Updating(override val numReservedForGuests: Int) : TicketsReservedForGuestsModel
    }

    /**
     * The optional confirmation modal
     */
    sealed interface ConfirmationModel {

        // A user is leaving a party, trigger confirmation dialog
        data class LeaveParty(
            val enabled: Boolean,
        ) : ConfirmationModel

        // A user is canceling a party, trigger confirmation dialog
        data class CancelParty(
            val enabled: Boolean,
        ) : ConfirmationModel
        /**
         * No confirmation modal is shown.
         */
        data object Hidden : ConfirmationModel
    }
}
