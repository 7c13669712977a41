/*
 * Keeps two callbacks, one that clears filters and one that clears selected listings. When
 * invoked, it passes both, in that order, to the list's SelectedMarkerHasNoListings content.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class ComposeVerticalListingsListSelectedMarkerHasNoListings1(
    private val list: ComposeVerticalListingsList,
    private val clearFilters: () -> Unit,
    private val clearSelectedListings: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    list.SelectedMarkerHasNoListings(clearFilters, clearSelectedListings)
  }
}
