/*
 * Turns the tracking handler's RxJava isTracked stream for an event into a coroutine Flow.
 * trackedFlow keeps only the first value, while trackedEventFlow forwards every value and needs
 * the handler to be a TrackingHandlerImpl.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Trigger a one-shot event for initial tracked state
 */
private fun trackedFlow(
  fragment: MapboxUiEventFragment,
  event: Event
): Flow<Boolean> = fragment.trackingHandler.isTracked(event.id, EntityType.EVENT)
  .take(1)
  .asFlow()

private suspend fun MapboxUiEventFragment.trackedEventFlow(event: Event): Flow<Boolean> {
    return (trackingHandler as TrackingHandlerImpl).isTracked(
        event.id,
        EntityType.EVENT
    ).asFlow()
}
