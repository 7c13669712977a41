/*
 * Holds the remove-guests screen state: event and party ids, async guest data and authorized user
 * id, the selected guest ids, the confirmation modal state and a back-press flag.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.presentation.Async

data class PartiesRemoveGuestsModel(
    val eventId: EventId,
    val partyId: Long,
    val asyncPartiesGuestData: Async<PartiesEvent, *>,
    val selectedGuests: Set<String>,
    val asyncAuthorizedUserId: Async<String, *>,
    val confirmationModel: ConfirmationModel,
    val handleBackPress: Boolean,
) {
    sealed interface ConfirmationModel {

        data object Hidden : ConfirmationModel

        /**
         * The modal is either absent, or shown with a flag that enables or disables confirming.
         */
        data class Visible(
            val enabled: Boolean,
        ) : ConfirmationModel
    }
}
