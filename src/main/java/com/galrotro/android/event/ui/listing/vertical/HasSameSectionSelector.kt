package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.event.ui.listing.ListingListItemViewModel

// Key compared across listings to tell whether they all share one section.
internal object HasSameSectionSelector : (ListingListItemViewModel) -> Any? {
    /**
     * The normalized name, not the raw one, is the comparison key.
     */
    override fun invoke(model: ListingListItemViewModel): Any? {
        return model.seatLocation.normalizedSectionName
    }
}
