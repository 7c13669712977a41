package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class DetailsContent(
    private val composables: MappedVerticalListRowComposables,
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val sectionSelected: Boolean,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored; the captured flags with bit 0 set make Details
     * recompose.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.Details(listingItemProps, sectionSelected, composer, updateChangedFlags(changedFlags or 1))
    }
}
