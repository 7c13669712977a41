/*
 * Shows the state where the active filters match no listings.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val FiltersHasNoListingsPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.FiltersHasNoListings(onClearFiltersClicked = FiltersHasNoListingsAction)
}
