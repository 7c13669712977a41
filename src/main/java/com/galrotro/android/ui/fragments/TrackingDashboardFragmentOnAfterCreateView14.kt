package com.galrotro.android.ui.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Called from inside the Compose tree to hand off the composition scope.
 * Stored as a nullable reference.
 */
internal suspend fun TrackingDashboardFragment.storeComposeCoroutineScope(scope: CoroutineScope) {
    // Replaces any earlier scope; reselect scrolling is skipped while this is null.
    composeCoroutineScope = scope
}
