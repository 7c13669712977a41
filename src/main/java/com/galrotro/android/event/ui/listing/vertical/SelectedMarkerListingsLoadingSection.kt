/*
 * Shows the loading placeholder for a selected marker's listings through
 * ComposeVerticalListingsList.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.event.ui.hybrid.listing.vertical.ComposeVerticalListingsList

@Composable
internal fun SelectedMarkerListingsLoadingSection() {
    ComposeVerticalListingsList.SelectedMarkerListingsLoading()
}
