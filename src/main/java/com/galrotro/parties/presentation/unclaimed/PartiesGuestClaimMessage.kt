/*
 * Defines every message the guest ticket-claim screen can receive: login-state results, party
 * loading results, stepper and dismissal taps, login and sign-up requests, the claim request and
 * its outcome, and acknowledgement and error-dialog events. Singleton cases are data objects, so
 * each one compares equal to itself wherever it is sent.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.party.PartyResponse

sealed interface PartiesGuestClaimMessage {
    data object UserIsLoggedIn : PartiesGuestClaimMessage

    data object UserIsNotLoggedIn : PartiesGuestClaimMessage

    data class GetPartySuccess(
        val party: PartyResponse
    ) : PartiesGuestClaimMessage

    /**
     * Wraps exactly one failure domain, as a value class must, and implements FailureDomain so
     * shared failure-handling code can read its typed failure.
     */
    @JvmInline
    value class GetPartyFailed(
        val domain: DomainFailure.AbstractFailureDomain<*>,
    ) : PartiesGuestClaimMessage, FailureDomain<GalroTroApiFailureDomain.Failure> {
        // The wrapped domain always carries a GalroTro API failure
        override val failure: GalroTroApiFailureDomain.Failure
            get() = domain.failure as GalroTroApiFailureDomain.Failure
    }

    data object OnStepperShown : PartiesGuestClaimMessage
    data object OnStepperAdd : PartiesGuestClaimMessage
    data object OnStepperSubtract : PartiesGuestClaimMessage

    data object OnDismiss : PartiesGuestClaimMessage

    data object RequestLogIn : PartiesGuestClaimMessage
    data object RequestSignUp : PartiesGuestClaimMessage

    data object OnNoUnclaimedTicketsShown : PartiesGuestClaimMessage

    /**
     * A plain class rather than a data class, so two instances holding equal acknowledgement lists
     * compare unequal and print without their contents.
     */
    class OnClaimTickets(
        val acknowledgements: List<Acknowledgement>
    ) : PartiesGuestClaimMessage

    data class ClaimSuccess(
        val partyResponse: PartyResponse,
        val claimQuantity: Int,
    ) : PartiesGuestClaimMessage

    data class ClaimFailure(
        val claimError: ClaimError,
        val claimQuantity: Int,
    ) : PartiesGuestClaimMessage

    data object OnAcknowledgementsShown : PartiesGuestClaimMessage
    data object OnAcknowledgementsDismissed : PartiesGuestClaimMessage

    data class OnAcknowledgementsAccepted(
        val acceptButtonDisplayValue: String
    ) : PartiesGuestClaimMessage

    data object ClaimErrorDismissed : PartiesGuestClaimMessage
}
