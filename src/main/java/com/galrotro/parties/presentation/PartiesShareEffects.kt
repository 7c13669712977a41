/*
 * Supplies the share screen's effects as suspend lambdas that run in a CoroutineScope and emit
 * messages through the callback they receive. getPartyEffect reads one snapshot of the event's
 * tickets, finds the requested party by id and emits one OnGetPartiesShareData message: Success
 * with the party and event title, or Failure for a restricted network error or a missing party.
 * navigate launches back navigation on the main dispatcher and emits nothing.
 */
package com.galrotro.parties.presentation

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.parties.presentation.PartiesShareModel.PartyShareData
import com.galrotro.parties.presentation.PartiesShareModel.PartyShareDataFailure.PartyNotFound
import com.galrotro.parties.presentation.PartiesShareModel.PartyShareDataFailure.RestrictedNetworkFailure

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Inject
public class PartiesShareEffects(
    public val observeEventTickets: ObserveEventTicketsLogic,
    public val navigator: Navigator,
    public val mainDispatcher: MainDispatcher,
) {
    /**
     * Only the first value of the observation is used, so later ticket changes never reach the
     * share screen. A null parties list or data is treated like an absent party, giving
     * PartyNotFound with both ids.
     */
    public fun getPartyEffect(
        eventId: EventId,
        partyId: Long,
    ): suspend CoroutineScope.((PartiesShareMessage) -> Unit) -> Unit = { emitAsActions ->
        observeEventTickets(eventId)
            .distinctUntilChanged()
            .first()
            .fold(
                ifLeft = { failure ->
                    PartiesShareMessage.OnGetPartiesShareData.Failure(
                        failure = RestrictedNetworkFailure(
                            value = GalroTroRestrictedApiFailureDomain.Impl(failure)
                        )
                    )
                },
                ifRight = { eventTickets ->
                    val party = eventTickets.parties?.data?.find { it.id == partyId }

                    if (party == null) {
                        PartiesShareMessage.OnGetPartiesShareData.Failure(
                            failure = PartyNotFound(
                                eventId = eventId,
                                partyId = partyId,
                            )
                        )
                    } else {
                        PartiesShareMessage.OnGetPartiesShareData.Success(
                            partyShareData = PartyShareData(
                                party = party,
                                eventTitle = eventTickets.displayInfo?.title,
                            ),
                        )
                    }
                },
            ).let(emitAsActions)
    }

    /**
     * launch returns at once, so the lambda finishes with the Job before navigation has run; the
     * Any return type lets that Job be the result.
     */
    public fun navigate(): suspend CoroutineScope.((PartiesShareMessage) -> Unit) -> Any = {
        launch(context = mainDispatcher) {
            navigator.navigate(destination = GoBackNavDestination)
        }
    }
}
