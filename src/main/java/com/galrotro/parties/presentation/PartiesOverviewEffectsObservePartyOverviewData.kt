/*
 * Starts collecting a party's data in the given scope and turns each emitted Either into a
 * LoadParty success or failure message. Collection stops once the event is in invalidEvents.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

/**
 * launchIn returns the collecting Job at once. takeWhile checks invalidEvents as each value
 * arrives, so after a cancel or leave the next value is dropped and collection completes.
 */
internal suspend fun PartiesOverviewEffects.observePartyOverviewData(
    scope: CoroutineScope,
    dispatch: (PartiesOverviewMessage) -> Unit,
    eventId: EventId,
    partyId: Long,
) = observeParty(eventId, partyId).takeWhile { !invalidEvents.contains(eventId) }.onEach {
    // Left becomes LoadParty.OnFailure and Right becomes LoadParty.OnSuccess, and the chosen
    // message is passed to dispatch.
    it.fold(
        ifLeft = { domainFailure -> PartiesOverviewMessage.LoadParty.OnFailure(domainFailure) },
        ifRight = { event -> PartiesOverviewMessage.LoadParty.OnSuccess(event) }
    ).also(dispatch)
}.launchIn(scope)
