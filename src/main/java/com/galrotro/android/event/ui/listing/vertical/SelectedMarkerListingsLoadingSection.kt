package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

/**
 * Draws only the selected-marker loading placeholder and holds no state.
 */
internal class SelectedMarkerListingsLoadingSection : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ComposeVerticalListingsList.SelectedMarkerListingsLoading()
    }
}
