/*
 * Suspending job feeding listing request states into ListingRequestErrorCollector for the given
 * event.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.CoroutineScope

internal class ListingRequestErrorJob(
    private val fragment: MapboxUiEventFragment,
    private val event: Event
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled.
        fragment.mapDataController.listingRequestState()
            .collect(ListingRequestErrorCollector(fragment, event))
    }
}
