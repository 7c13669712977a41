/*
 * Turns the tracking handler's RxJava 2 error stream into a coroutine Flow and keeps only the
 * errors for one event.
 */
package com.galrotro.android.eventinfowindow.core.logic

import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.tracking.data.bridging.TrackingHandler
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asFlow

/**
 * invoke casts the injected handler to TrackingHandlerImpl to reach errorsRelay, so it needs that
 * implementation. The stream is subscribed only when the Flow is collected.
 */
@Inject
public class ObserveTrackingErrorsLogic(
  @JvmField public val trackingHandler: TrackingHandler,
) {
  // Only the errors that belong to the given event.
  public operator fun invoke(eventId: Long): Flow<TrackingError> =
    (trackingHandler as TrackingHandlerImpl).errorsRelay.asFlow().filter { it.id == eventId }
}
