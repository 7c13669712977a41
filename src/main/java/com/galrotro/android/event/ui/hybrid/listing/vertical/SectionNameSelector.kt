package com.galrotro.android.event.ui.hybrid.listing.vertical

import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

// Key used to check whether all listings share the same section
internal object SectionNameSelector : (ListingListItemViewModel) -> Any? {
    /**
     * Every kind of seat location is compared by its normalized section name.
     */
    override fun invoke(viewModel: ListingListItemViewModel): Any? {
        return viewModel.seatLocation.normalizedSectionName
    }
}
