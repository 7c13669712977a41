/*
 * Packages what one mapped vertical listing row needs and renders
 * composables.MappedVerticalListItem from it when invoked. That is the props, the section-selected
 * flag and the fee-itemization and click callbacks.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class MappedVerticalListItemContent(
    private val composables: MappedVerticalListRowComposables,
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val sectionSelected: Boolean,
    private val onShowFeeItemization: () -> Unit,
    private val listingClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Both callbacks are handed on as they are and are not called here.
        composables.MappedVerticalListItem(
            listingItemProps,
            sectionSelected,
            onShowFeeItemization,
            listingClicked
        )
    }
}
