/*
 * Builds the side effects for the party-creation screen. Each factory returns a suspend lambda
 * that runs in a CoroutineScope and reports its outcome by passing a PartiesCreationMessage to a
 * dispatch callback. Party creation, ticket observation and ticket refresh each turn an Either
 * result into a success or failure message. The shared invalidEvents set links creation to
 * observation: a successful creation adds the event id, and the ticket flow for that id ends at
 * its next emission. Going back runs on the main dispatcher, and creation success can be published
 * as news.
 */
package com.galrotro.parties.presentation

import arrow.core.Either
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.parties.core.logic.CreatePartyLogic
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * One instance carries the invalidEvents state, so effects made by different instances do not see
 * each other's created events.
 */
@Inject
internal class PartiesCreationEffects(
    val createParty: CreatePartyLogic,
    val observeEventTickets: ObserveEventTicketsLogic,
    val refreshEventTickets: RefreshEventTicketsLogic,
    val navigator: Navigator,
    val mainDispatcher: MainDispatcher,
    val observeAuthUserLogic: ObserveAuthUserLogic,
    val partiesCreationResultNewsEffectsProvider: NewsEffectsProvider<PartiesCreationResultNews>,
) {
    /**
     * Events for which a party has been created; ticket observation for these events stops.
     */
    val invalidEvents: MutableSet<EventId> = mutableSetOf()

    /**
     * Wraps both ids unchanged in PartyCreatedSuccessfully and hands that to the news provider,
     * with a trailing lambda that returns null.
     */
    fun publishPartyCreatedSuccessfully(
        partiesSharePrintableTicketPluginId: EventId,
        partiesSharePhysicalTicketPluginId: Long?,
    ) = partiesCreationResultNewsEffectsProvider.publishNews<PartiesCreationMessage>(
        PartiesCreationResultNews.PartyCreatedSuccessfully(
            partiesSharePrintableTicketPluginId,
            partiesSharePhysicalTicketPluginId,
        ),
    ) { null }

    /**
     * The injected CreatePartyLogic must be a CreatePartyLogic.Impl, because it is cast to that
     * type before it is invoked. Exactly one message is dispatched per run.
     */
    fun createPartyEffect(
        selectedTickets: List<Pair<String, Boolean>>,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Unit = { dispatch ->
        dispatch(
            when (val result = (createParty as CreatePartyLogic.Impl)(selectedTickets)) {
                is Either.Right -> {
                    // Recording the event here makes the takeWhile in getPartyCreationDataEffect
                    // end that event's ticket flow on its next emission.
                    invalidEvents += result.b.eventId

                    PartiesCreationMessage.OnCreatePartySuccess(result.b)
                }
                is Either.Left -> {
                    PartiesCreationMessage.OnCreatePartyFailure(result.a)
                }
            },
        )
    }

    /**
     * Waits for the first non-null authenticated user and dispatches it.
     */
    fun getAuthUser(): suspend CoroutineScope.((PartiesCreationMessage.OnUserReceived) -> Unit) -> Unit = { dispatch ->
        val result = observeAuthUserLogic().filterNotNull().first()
        dispatch(PartiesCreationMessage.OnUserReceived(result))
    }

    /**
     * launchIn starts collection in the effect's scope and returns the Job at once, so the lambda
     * does not suspend until the flow ends. The flow ends when the event enters invalidEvents.
     */
    fun getPartyCreationDataEffect(
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Any = { dispatch ->
        observeEventTickets(eventId).takeWhile {
            // Stop observing once a party has been created for the event.
            !invalidEvents.contains(eventId)
        }.onEach {
            dispatch(
                when (it) {
                    is Either.Right -> {
                        // All groups' tickets are flattened into one list, so groups of 2 and 3
                        // tickets give 5. A null ticketGroups or null data gives an empty list.
                        PartiesCreationMessage.OnGetPartyCreationDataSuccess(
                            partyCreationData = PartiesCreationModel.PartyCreationData(
                                eventTitle = it.b.displayInfo?.title,
                                tickets = it.b.ticketGroups?.data?.flatMap { group -> group.tickets } ?: emptyList(),
                            ),
                        )
                    }
                    is Either.Left -> {
                        // The raw ticket failure is wrapped so that it matches the failure type
                        // used by the refresh effect.
                        PartiesCreationMessage.OnGetPartyCreationDataFailure(
                            value = GalroTroRestrictedApiFailureDomain.Impl(it.a),
                        )
                    }
                },
            )
        }.launchIn(this)
    }

    /**
     * The dispatch callback is ignored. The lambda returns the Job of a go-back navigation
     * launched on the main dispatcher.
     */
    fun navigate(): suspend CoroutineScope.((PartiesCreationMessage.Navigation) -> Unit) -> Any = {
        launch(mainDispatcher) {
            navigator.navigate(GoBackNavDestination)
        }
    }

    /**
     * Refreshes the tickets once and maps any failure to GalroTroRestrictedApiFailureDomain.Impl.
     * It then dispatches a success or failure message and returns the mapped Either.
     */
    fun refreshEventEffect(
        eventId: EventId,
    ): suspend CoroutineScope.((PartiesCreationMessage) -> Unit) -> Any = { dispatch ->
        refreshEventTickets(eventId)
            .mapLeft<FailureDomain<*>> { GalroTroRestrictedApiFailureDomain.Impl(it) }
            .also {
                when (it) {
                    is Either.Right -> {
                        dispatch(PartiesCreationMessage.OnRefreshEventTicketsSucceeded)
                    }
                    is Either.Left -> {
                        // This cast holds because mapLeft has just produced a
                        // GalroTroRestrictedApiFailureDomain.Impl for every Left.
                        dispatch(
                            PartiesCreationMessage.OnRefreshEventTicketsFailure(
                                it.a as GalroTroRestrictedApiFailureDomain.Impl,
                            ),
                        )
                    }
                }
            }
    }
}
