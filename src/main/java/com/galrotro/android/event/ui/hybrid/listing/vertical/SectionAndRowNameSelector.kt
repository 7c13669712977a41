package com.galrotro.android.event.ui.hybrid.listing.vertical

import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel

// Key used to check whether all listings share the same row; null when the location has no row
internal object SectionAndRowNameSelector : (ListingListItemViewModel) -> String? {
    override fun invoke(viewModel: ListingListItemViewModel): String? {
        // Any location other than SectionAndRow yields null, so section-only listings all share
        // the null key.
        return (viewModel.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName
    }
}
