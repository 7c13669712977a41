/*
 * Builds the side effects for removing guests from a party. Each public method returns a
 * suspending lambda that runs in a caller-supplied CoroutineScope and gets a dispatch callback.
 * Results come back as PartiesRemoveGuestsMessage values. Navigation and party observation start
 * coroutines in that scope and return at once, while guest removal suspends until it finishes. The
 * two news effect providers are only held and exposed as internal fields.
 */
package com.galrotro.parties.presentation

import arrow.core.Either
import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.parties.core.entity.PartiesEvent
import com.galrotro.parties.core.failure.PartyObservationFailure
import com.galrotro.parties.core.logic.ObservePartyLogic
import com.galrotro.parties.core.logic.RemoveGuestsLogic
import com.galrotro.parties.core.logic.RemoveGuestsLogic.RemoveGuestsResult
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Inject
public class PartiesRemoveGuestsEffects(
    private val authUserEffects: AuthUserEffects,
    private val observeParty: ObservePartyLogic,
    private val navigator: Navigator,
    private val mainDispatcher: MainDispatcher,
    private val removeGuestsLogic: RemoveGuestsLogic,

//    news effects
    internal val overviewHostOperationResultNewsEffectsProvider: NewsEffectsProvider<PartiesOverviewHostOperationResultNews>,
    internal val partiesRemoveGuestsNewsEffectsProvider: NewsEffectsProvider<PartiesRemoveGuestsNews>,
) {

    /**
     * Navigation requests the screen can make; navigate maps each one to a single navigator
     * destination.
     */
    public sealed interface Navigate {
        public data object Back : Navigate
        public data class EventTickets(val eventId: EventId) : Navigate
    }

    /**
     * Navigation runs in a child coroutine on the main dispatcher, so the lambda returns the
     * launched Job (hence the Any type) and never calls dispatch.
     */
    public fun navigate(
        navigationRequest: Navigate,
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Any = {
        launch(mainDispatcher) {
            when (navigationRequest) {
                is Navigate.Back -> {
                    navigator.navigate(GoBackNavDestination)
                }

                is Navigate.EventTickets -> {
                    // The tickets destination is opened with an UNKNOWN origin and with
                    // goToEventsOnFailure set to true.
                    navigator.navigate(
                        EventTicketsNavDestination(
                            seed = EventTicketsNavDestination.Seed(
                                eventId = navigationRequest.eventId,
                                origin = EventTicketsNavDestination.Origin.UNKNOWN,
                            ),
                            goToEventsOnFailure = true,
                        ),
                    )
                }
            }
        }
    }

    /** Dispatches the signed-in user's id (null when signed out) on each auth update. */
    public fun observeAuthorizedUser(): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Any =
        authUserEffects.observeAuthUserUpdates { PartiesRemoveGuestsMessage.OnAuthorizedUserUpdate(it?.id) }

    /**
     * Collection starts in the caller's scope through launchIn and returns its Job immediately. It
     * then dispatches one message per emission, Right as a success and Left as a failure, until
     * that scope is cancelled.
     */
    public fun observeRemoveGuestsData(
        eventId: EventId,
        partyId: Long,
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Any = { dispatch ->
        observeParty(eventId, partyId)
            .onEach { result: Either<FailureDomain<PartyObservationFailure>, PartiesEvent> ->
                when (result) {
                    is Either.Right -> PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationSuccess(result.b)
                    is Either.Left -> PartiesRemoveGuestsMessage.PartyUpdate.OnPartyObservationFailure(result.a)
                }.run(dispatch)
            }
            .launchIn(this)
    }

    /**
     * Removal runs in the calling coroutine and dispatches exactly one message once it completes.
     * The injected logic is invoked through RemoveGuestsLogic.Impl, so the bound instance must be
     * that type for the cast to succeed.
     */
    public fun removeGuestEffect(
        partyLinkUuid: String,
        userIds: Set<String>,
    ): suspend CoroutineScope.((PartiesRemoveGuestsMessage) -> Unit) -> Unit = { dispatch ->
        val removeGuestsResult: RemoveGuestsResult = (removeGuestsLogic as RemoveGuestsLogic.Impl)(partyLinkUuid, userIds)

        val message = when (removeGuestsResult) {
            is RemoveGuestsResult.PartialFailure -> {
                // A partial failure yields both the party from the last successful response and
                // the whole result as the failure value.
                PartiesRemoveGuestsMessage.OnRemoveGuestsMixedResult(
                    party = removeGuestsResult.lastSuccessfulPartyResponse,
                    failure = removeGuestsResult,
                )
            }

            is RemoveGuestsResult.TotalFailure -> {
                // Nothing was removed, so only the result itself is passed on.
                PartiesRemoveGuestsMessage.OnRemoveGuestsFailure(
                    value = removeGuestsResult,
                )
            }

            is RemoveGuestsResult.TotalSuccess -> {
                // Full success carries no payload.
                PartiesRemoveGuestsMessage.OnRemoveGuestsSuccess
            }
        }
        dispatch(message)
    }
}
