/*
 * Opens the event screen for a listing from whatever coroutine context runs the effect.
 */
package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.domain.common.identifier.EventId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The dispatch callback is ignored, so this effect sends no message back.
 */
internal fun SellActivityDetailEffects.navigateToViewListing(
    eventId: EventId,
    listingId: String,
): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = { _ ->
    withContext(mainDispatcher) {
        // Runs on mainDispatcher through the enclosing withContext, and the effect finishes only
        // after navigate returns.
        navigator.navigate(
            EventScreenNavDestination(
                eventId.toLegacyEventIdOrDefault(),
                true,
                listingId,
                true,
            )
        )
    }
}
