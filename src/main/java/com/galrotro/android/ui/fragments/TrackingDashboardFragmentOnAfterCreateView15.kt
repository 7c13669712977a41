package com.galrotro.android.ui.fragments

import androidx.compose.runtime.snapshotFlow

/**
 * Animate the elevation of the app bar header based on the scroll state
 */
internal suspend fun TrackingDashboardFragment.collectAppBarElevation(
    appBarEndElevation: Float
) {
    // Never completes on its own; runs until the calling coroutine is cancelled.
    snapshotFlow { listState.firstVisibleItemScrollOffset }
        .collect(TrackingDashboardFragmentOnAfterCreateView15Collector(this, appBarEndElevation))
}
