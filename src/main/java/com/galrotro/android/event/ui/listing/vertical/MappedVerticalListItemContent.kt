package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MappedVerticalListItemContent(
    private val composables: MappedVerticalListRowComposables,
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val sectionSelected: Boolean,
    private val onShowFeeItemization: () -> Unit,
    private val listingClicked: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Positional arguments must follow MappedVerticalListItem's order. The ignored changed value
     * is replaced by the captured flags with bit 0 set, which forces recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.MappedVerticalListItem(
            listingItemProps,
            sectionSelected,
            onShowFeeItemization,
            listingClicked,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
