/*
 * Holds the tracked venues, events and performers for the dashboard, each with a flag telling
 * whether that list is still loading.
 */
package com.galrotro.android.ui.views.tracking.compose

import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue

internal data class TrackingDashboardUiModel(
    val venues: List<TrackedVenue>,
    val venuesLoading: Boolean,
    val events: List<TrackedEvent>,
    val eventsLoading: Boolean,
    val performers: List<TrackedPerformer>,
    val performersLoading: Boolean
)
