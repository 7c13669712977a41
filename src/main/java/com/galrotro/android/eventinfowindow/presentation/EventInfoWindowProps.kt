package com.galrotro.android.eventinfowindow.presentation

import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer

/**
 * State and callbacks rendered by the event info window.
 */
data class EventInfoWindowProps(
    val event: Event,
    val isHiddenEvent: Boolean,
    /** May be null; the window renders without promotions. */
    val promotions: EventPromotions?,
    val isTracked: Boolean,
    val trackingError: TrackingError?,
    val onTrackToggleClicked: () -> Unit,
    val onShareClicked: () -> Unit,
    val onGetDirectionsClicked: () -> Unit,
    val onMoreEventsClicked: () -> Unit,
    val onPerformerClicked: (Performer) -> Unit,
    val onPromotionShown: (EventPromotion) -> Unit,
    val onDismissError: () -> Unit,
    val onCloseClicked: () -> Unit,
)
