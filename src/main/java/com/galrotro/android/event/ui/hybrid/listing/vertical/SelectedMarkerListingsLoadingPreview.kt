/*
 * Shows the loading state for the listings of a selected marker, which takes no arguments.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val SelectedMarkerListingsLoadingPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.SelectedMarkerListingsLoading()
}
