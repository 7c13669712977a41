/*
 * Lists every input the remove-guests screen's update step can receive. These include user actions
 * such as toggling, removing and dismissing, the results of the removal call, changes to the
 * authorized user and the observed party, and confirmation-modal actions. Two failure variants are
 * inline value classes that are both messages and FailureDomain instances. They narrow the wrapped
 * failure with a cast. PartyUpdate and RemoveGuestConfirmationModal only group names: their
 * members implement PartiesRemoveGuestsMessage directly, not the grouping interface.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.parties.core.failure.PartyObservationFailure
import kotlin.jvm.JvmInline

sealed interface PartiesRemoveGuestsMessage {

    data object OnDismissed : PartiesRemoveGuestsMessage

    data class OnToggleUserSelection(val userId: String) : PartiesRemoveGuestsMessage

    /**
     * userId is nullable, so this message can also report that no user id is present.
     */
    data class OnAuthorizedUserUpdate(val userId: String?) : PartiesRemoveGuestsMessage

    data object OnClickRemove : PartiesRemoveGuestsMessage

    data object OnRemoveGuestsSuccess : PartiesRemoveGuestsMessage

    /**
     * Carries both a party response and a failure, so one message reports a partly successful
     * removal.
     */
    data class OnRemoveGuestsMixedResult(
        val party: PartyResponse,
        val failure: FailureDomain<*>,
    ) : PartiesRemoveGuestsMessage

    @JvmInline
    value class OnRemoveGuestsFailure(
        val value: FailureDomain<*>,
    ) : FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, PartiesRemoveGuestsMessage {
        /**
         * The cast is a precondition: the wrapped failure must be a
         * GalroTroRestrictedApiFailureDomain.Failure, or reading this property throws
         * ClassCastException.
         */
        override val failure: GalroTroRestrictedApiFailureDomain.Failure
            get() = value.failure as GalroTroRestrictedApiFailureDomain.Failure
    }

    interface PartyUpdate {

        @JvmInline
        value class OnPartyObservationFailure(
            val value: FailureDomain<*>,
        ) : PartiesRemoveGuestsMessage, FailureDomain<PartyObservationFailure> {
            /**
             * Same precondition as OnRemoveGuestsFailure: the wrapped failure must be a
             * PartyObservationFailure, or reading this property throws ClassCastException.
             */
            override val failure: PartyObservationFailure
                get() = value.failure as PartyObservationFailure
        }

        data class OnPartyObservationSuccess(val partyEvent: PartiesEvent) : PartiesRemoveGuestsMessage
    }

    interface RemoveGuestConfirmationModal {

        data object OnConfirm : PartiesRemoveGuestsMessage

        /**
         * Distinct from the top-level OnDismissed: this is
         * RemoveGuestConfirmationModal.OnDismissed, so a when-branch must name the qualified type.
         */
        data object OnDismissed : PartiesRemoveGuestsMessage

        data object OnShow : PartiesRemoveGuestsMessage
    }
}
