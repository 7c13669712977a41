/*
 * Defers drawing a listing's details: the props and section-selected flag are captured now and
 * passed to composables.Details when invoke runs inside a composition.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class DetailsContent(
    private val composables: MappedVerticalListRowComposables,
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val sectionSelected: Boolean
) {
    @Composable
    operator fun invoke() {
        composables.Details(listingItemProps, sectionSelected)
    }
}
