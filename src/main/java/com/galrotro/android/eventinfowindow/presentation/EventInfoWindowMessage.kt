package com.galrotro.android.eventinfowindow.presentation

import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.domain.common.model.performer.Performer

/**
 * The view dispatches every message here except OnTrackingStatusChanged and OnTrackingError. Those
 * two are not produced by any props callback, so they must reach update some other way.
 */
sealed interface EventInfoWindowMessage {
    /** The event tracking state has been updated. */
    data class OnTrackingStatusChanged(val isTracked: Boolean) : EventInfoWindowMessage
    /** The event tracking mutation has failed. */
    data class OnTrackingError(val error: TrackingError) : EventInfoWindowMessage
    /** The user clicked the tracking toggle. */
    data object OnTrackToggleClicked : EventInfoWindowMessage
    /** The user clicked share. */
    data object OnShareClicked : EventInfoWindowMessage
    /** The user clicked on get directions. */
    data object OnGetDirectionsClicked : EventInfoWindowMessage
    /** The user asked to see more events at the venue. */
    data object OnMoreEventsClicked : EventInfoWindowMessage
    /** The user clicked a performer. */
    data class OnPerformerClicked(val performer: Performer) : EventInfoWindowMessage
    /** The promotion is now visible to the user. */
    data class OnPromotionShown(val promotionId: String) : EventInfoWindowMessage
    /** The user has dismissed the error. */
    data object OnDismissError : EventInfoWindowMessage
    /** The user clicked close. */
    data object OnCloseClicked : EventInfoWindowMessage
}
