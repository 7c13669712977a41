/*
 * Suspends while feeding each event from eventSource into an EventResponseCollector.
 */
package com.galrotro.event.data

import kotlinx.coroutines.rx2.asFlow

internal suspend fun MapDataControllerImpl.collectEventSource() {
  eventSource
    .toObservable()
    .asFlow()
    .collect(EventResponseCollector(this))
}
