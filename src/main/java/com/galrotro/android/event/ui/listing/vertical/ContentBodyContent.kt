package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ContentBodyContent(
    private val composables: MappedVerticalListRowComposables,
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val sectionSelected: Boolean,
    private val onShowFeeItemization: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The captured flags, with bit 0 set, force ContentBody
     * to recompose rather than skip; they are passed first here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.ContentBody(
            updateChangedFlags(changedFlags or 1),
            composer,
            listingItemProps,
            onShowFeeItemization,
            sectionSelected,
        )
    }
}
