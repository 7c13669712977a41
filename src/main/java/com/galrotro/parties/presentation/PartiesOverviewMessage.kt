/*
 * Defines the closed set of messages the parties overview screen logic receives: the signed-in
 * user changing, a new guest claim count, clicks, screen lifecycle events, and the results of
 * refreshing tickets and loading the party. Because the interface is sealed, only this package and
 * module can add cases, and an exhaustive when must also handle the backticked objects and classes
 * that implement it in neighbouring files. Singleton cases carry no data, while data classes carry
 * a user id, a claim count, a loaded event or a failure.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.parties.core.failure.PartyObservationFailure

sealed interface PartiesOverviewMessage {
    data class OnAuthorizedUserUpdate(val userId: String?) : PartiesOverviewMessage
    data class OnHostAdjustedClaims(val numReservedForGuests: Int) : PartiesOverviewMessage
    data class OnRefreshEventTicketsFailure(val value: GalroTroRestrictedApiFailureDomain.Impl) : PartiesOverviewMessage
    data object OnClickCancelParty : PartiesOverviewMessage
    data object OnClickInvite : PartiesOverviewMessage
    data object OnClickLeaveParty : PartiesOverviewMessage
    data object OnClickRemoveGuests : PartiesOverviewMessage
    data object OnDismissed : PartiesOverviewMessage
    data object OnMiniHostManagementShown : PartiesOverviewMessage
    data object OnRefreshEventTicketsSuccess : PartiesOverviewMessage
    data object OnScreenShown : PartiesOverviewMessage
    data object OnShareSheetDismissed : PartiesOverviewMessage

    sealed interface LoadParty : PartiesOverviewMessage {
        /**
         * Wraps any FailureDomain and presents it again as a FailureDomain of
         * PartyObservationFailure, so the load result can be handled like any other domain
         * failure.
         */
        @JvmInline
        value class OnFailure(
            val value: FailureDomain<*>,
        ) : LoadParty,
            FailureDomain<PartyObservationFailure> {
            /**
             * The cast runs on every read: if the wrapped failure is not a
             * PartyObservationFailure, reading this property throws ClassCastException.
             */
            override val failure: PartyObservationFailure
                get() = value.failure as PartyObservationFailure

            override fun toString(): String = "OnFailure(value=$value)"
        }

        data class OnSuccess(
            val partyOverviewData: PartiesEvent
        ) : LoadParty {
            override fun toString(): String = "OnSuccess(partyOverviewData=$partyOverviewData)"
        }
    }
}
