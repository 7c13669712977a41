/*
 * Debounces price-interaction tracking. Each run of the returned effect cancels the job held in
 * trackPriceInteractionJob and launches a new one in the caller's scope, which waits in
 * trackPriceInteractionDetails before sending. eventIndex must be a valid index into
 * prelistEvents, because the event is looked up before launching.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.TsmEnumSellPriceItemType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BulkTicketSaleTrackerEffects.trackPriceInteraction(
    prelistEvents: List<PrelistEvent>,
    eventIndex: Int,
    args: BulkTicketSaleArgs,
    selections: Loaded.Preferences.Selections,
    itemType: TsmEnumSellPriceItemType,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    val prelistEvent = prelistEvents[eventIndex]

    // Cancel the previous job to ensure only the last call does work
    trackPriceInteractionJob?.cancel()
    trackPriceInteractionJob = launch {
        // With three calls 200 ms apart, the first two jobs are cancelled during their 500 ms
        // delay, so only the third sends an event.
        trackPriceInteractionDetails(
            prelistEvent = prelistEvent,
            args = args,
            prelistEvents = prelistEvents,
            eventIndex = eventIndex,
            selections = selections,
            itemType = itemType,
        )
    }
}
