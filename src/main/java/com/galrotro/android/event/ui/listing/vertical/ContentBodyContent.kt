/*
 * Holds one listing's props, its section-selected flag and the fee-itemization callback, and
 * passes them to composables.ContentBody when invoked.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class ContentBodyContent(
    private val composables: MappedVerticalListRowComposables,
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val sectionSelected: Boolean,
    private val onShowFeeItemization: () -> Unit
) {
    @Composable
    operator fun invoke() {
        composables.ContentBody(
            listingItemProps,
            sectionSelected,
            onShowFeeItemization,
        )
    }
}
