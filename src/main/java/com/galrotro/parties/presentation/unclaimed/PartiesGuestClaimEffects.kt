/*
 * Builds the side effects for the guest ticket-claim screen. Each public method returns a
 * suspending block that takes a dispatch callback, runs a repository call or flow, and reports the
 * outcome as a PartiesGuestClaimMessage. Claiming tickets and loading the party each dispatch
 * exactly one success or failure message. Observing the auth user dispatches one message per
 * emitted value. The methods share no mutable state, so they can run in any order.
 */
package com.galrotro.parties.presentation.unclaimed

import arrow.core.Either
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.party.PartyClaimAvailableTicketsRequest
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.parties.core.logic.GetPartyLogic
import com.galrotro.parties.core.logic.GuestClaimAvailableTicketsLogic
import com.galrotro.parties.data.repository.PartiesGuestRepositoryImpl
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Other provided effects are delegated to the helper's proxied implementation; only the three
 * methods below are defined here.
 */
@Inject
class PartiesGuestClaimEffects(
    val observeAuthUser: ObserveAuthUserLogic,
    val getPartyLogic: GetPartyLogic,
    val guestClaimAvailableTickets: GuestClaimAvailableTicketsLogic,
    val reviewPromptRequester: ReviewPromptRequester,
    helper: ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects>,
) : PartiesGuestClaimProvidedEffects by helper.proxied() {

  /**
   * ticketCount is repeated in both the success and failure messages so the receiver can match the
   * result to its request. The call reaches through the logic's Impl to its repository rather than
   * invoking the logic.
   */
  fun claimAvailableTickets(
    partyLinkUuid: String,
    ticketCount: Int,
    acknowledgements: List<Acknowledgement>,
  ): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Unit = { dispatch ->
    val request = PartyClaimAvailableTicketsRequest(ticketCount, acknowledgements)
    val result = ((guestClaimAvailableTickets as GuestClaimAvailableTicketsLogic.Impl).repository as PartiesGuestRepositoryImpl)
      .claimAvailableTickets(partyLinkUuid, request)
    when (result) {
      is Either.Right -> {
        dispatch(PartiesGuestClaimMessage.ClaimSuccess(result.b, ticketCount))
      }
      is Either.Left -> {
        // Only an API-driven failure with non-null message text becomes ApiDrivenErrorMessage. For
        // example, a null message with a present code gives UnknownError(code), while Unauthorized
        // and other general failures give UnknownError(null).
        val claimError: ClaimError = when (val restrictedFailure = result.a) {
          is GalroTroRestrictedApiFailureDomain.Failure.General -> {
            val failure = restrictedFailure.failure
            if (failure is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
              val message = failure.error?.message
              val code = failure.error?.code
              if (message != null) {
                ClaimError.ApiDrivenErrorMessage(message, code)
              } else {
                ClaimError.UnknownError(code)
              }
            } else {
              ClaimError.UnknownError(null)
            }
          }
          is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> ClaimError.UnknownError(null)
        }
        dispatch(PartiesGuestClaimMessage.ClaimFailure(claimError, ticketCount))
      }
    }
  }

  fun getParty(
    linkUuid: String,
  ): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Unit = { dispatch ->
    val result = ((getPartyLogic as GetPartyLogic.Impl).repository as PartiesRepositoryImpl).getParty(linkUuid)
    when (result) {
      is Either.Right -> {
        dispatch(PartiesGuestClaimMessage.GetPartySuccess(result.b))
      }
      is Either.Left -> {
        // The raw left value is wrapped so that the message always carries a DomainFailure.
        dispatch(PartiesGuestClaimMessage.GetPartyFailed(DomainFailure.AbstractFailureDomain(result.a)))
      }
    }
  }

  /**
   * Keeps collecting while the auth flow emits. A null user maps to UserIsNotLoggedIn and any
   * other value to UserIsLoggedIn, so repeated emissions dispatch repeated messages.
   */
  fun observeAuthenticatedUser(): suspend CoroutineScope.((PartiesGuestClaimMessage) -> Unit) -> Unit = { dispatch ->
    (observeAuthUser as ObserveAuthUserLogic.Impl).invoke().collect { user ->
      if (user != null) {
        dispatch(PartiesGuestClaimMessage.UserIsLoggedIn)
      } else {
        dispatch(PartiesGuestClaimMessage.UserIsNotLoggedIn)
      }
    }
  }
}
