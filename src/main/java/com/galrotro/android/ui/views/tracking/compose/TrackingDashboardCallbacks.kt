package com.galrotro.android.ui.views.tracking.compose

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue

/**
 * The three manage callbacks share one type. The item callbacks get the tapped venue (with its
 * position in the carousel), event or performer.
 */
internal class TrackingDashboardCallbacks(
    val onClickVenue: (venue: Venue, position: Long) -> Unit,
    val onClickManageVenues: () -> Unit,
    val onClickEvent: (event: Event) -> Unit,
    val onClickManageEvents: () -> Unit,
    val onClickPerformer: (performer: Performer) -> Unit,
    val onClickManagePerformers: () -> Unit
)
