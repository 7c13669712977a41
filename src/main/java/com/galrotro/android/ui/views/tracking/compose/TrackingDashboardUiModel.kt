package com.galrotro.android.ui.views.tracking.compose

/**
 * Each list has its own loading flag, so one section can load while the others show data.
 */
internal data class TrackingDashboardUiModel(
    val venues: List<*>,
    val venuesLoading: Boolean,
    val events: List<*>,
    val eventsLoading: Boolean,
    val performers: List<*>,
    val performersLoading: Boolean
)
