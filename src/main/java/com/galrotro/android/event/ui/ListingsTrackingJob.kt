/*
 * Suspending job that sends every listings response from the map data controller to
 * ListingsTrackingCollector, so each response produces one tracked event.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.CoroutineScope

internal class ListingsTrackingJob(
    private val fragment: MapboxUiEventFragment,
    private val event: Event
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mapDataController.listings().collect(ListingsTrackingCollector(fragment, event))
    }
}
