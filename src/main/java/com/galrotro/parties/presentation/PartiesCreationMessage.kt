/*
 * Messages for the party creation update loop, covering user input (steppers, text field, focus
 * loss, invite, dismiss) and the results of effects (creation data load, party creation, event
 * tickets refresh, share sheet dismissal). Navigation is left as an open sealed subtype that the
 * update hands to commit without inspecting it.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.user.AuthUser
import kotlin.jvm.JvmInline

sealed interface PartiesCreationMessage {
    data class OnUserReceived(
        val authUser: AuthUser,
    ) : PartiesCreationMessage

    data object OnClickDecrease : PartiesCreationMessage

    data object OnClickIncrease : PartiesCreationMessage

    data class OnModifyReservedForGuests(
        val reservedForGuests: String,
    ) : PartiesCreationMessage

    data object OnClickReservedForGuests : PartiesCreationMessage

    data object OnReservedForGuestsClearFocus : PartiesCreationMessage

    data object OnClickInvite : PartiesCreationMessage

    data object OnShareSheetDismissed : PartiesCreationMessage

    data object OnDismissed : PartiesCreationMessage

    data class OnGetPartyCreationDataSuccess(
        val partyCreationData: PartiesCreationModel.PartyCreationData,
    ) : PartiesCreationMessage

    /**
     * These failure wrappers are value classes that implement GalroTroRestrictedApiFailureDomain
     * by delegating to the wrapped Impl. The update stores the message object itself as an Async
     * failure, and the view reads it back through that interface.
     */
    @JvmInline
    value class OnGetPartyCreationDataFailure(
        val value: GalroTroRestrictedApiFailureDomain.Impl,
    ) : PartiesCreationMessage, GalroTroRestrictedApiFailureDomain by value

    // Refresh event tickets
    data object OnRefreshEventTicketsSucceeded : PartiesCreationMessage

    @JvmInline
    value class OnRefreshEventTicketsFailure(
        val value: GalroTroRestrictedApiFailureDomain.Impl,
    ) : PartiesCreationMessage, GalroTroRestrictedApiFailureDomain by value

    data class OnCreatePartySuccess(
        val party: PartyResponse,
    ) : PartiesCreationMessage

    data class OnCreatePartyFailure(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : PartiesCreationMessage

    sealed interface Navigation : PartiesCreationMessage
}
