package com.galrotro.android.ui.views.tracking.compose

import com.galrotro.android.ui.fragments.`TrackingDashboardFragment$$ExternalSyntheticLambda1`
import com.galrotro.android.ui.fragments.`TrackingDashboardFragment$$ExternalSyntheticLambda2`
import com.galrotro.android.ui.fragments.`TrackingDashboardFragment$$ExternalSyntheticLambda3`

/**
 * The three manage callbacks share one type, and the event and performer item callbacks share
 * another. Wiring one to the wrong slot still compiles.
 */
internal class TrackingDashboardCallbacks(
    val onClickVenue: `TrackingDashboardFragment$$ExternalSyntheticLambda2`,
    val onClickManageVenues: `TrackingDashboardFragment$$ExternalSyntheticLambda1`,
    val onClickEvent: `TrackingDashboardFragment$$ExternalSyntheticLambda3`,
    val onClickManageEvents: `TrackingDashboardFragment$$ExternalSyntheticLambda1`,
    val onClickPerformer: `TrackingDashboardFragment$$ExternalSyntheticLambda3`,
    val onClickManagePerformers: `TrackingDashboardFragment$$ExternalSyntheticLambda1`
)
