package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.event.ui.listing.ListingListItemViewModel

// Key compared across listings to tell whether they all share one row; null when no row is known.
internal object HasSameSectionAndRowSelector : (ListingListItemViewModel) -> Any? {
    override fun invoke(model: ListingListItemViewModel): Any? {
        // Locations that are not SectionAndRow give null, the same as an unknown row.
        return (model.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName
    }
}
