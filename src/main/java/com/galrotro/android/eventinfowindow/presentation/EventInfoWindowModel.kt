package com.galrotro.android.eventinfowindow.presentation

import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event

/**
 * @property event A [Event] model.
 * @property promotions Fetched [EventPromotions] for this event.
 */
data class EventInfoWindowModel(
    val event: Event,
    val isHiddenEvent: Boolean,
    val promotions: EventPromotions?,
    val isTracked: Boolean,
    val trackingError: TrackingError?,
)
