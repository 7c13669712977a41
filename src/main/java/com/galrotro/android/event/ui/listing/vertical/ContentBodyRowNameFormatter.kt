/*
 * Builds a listing's display row name from its seat location and a format string, using
 * LegacyListingHelper.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.listings.view.LegacyListingHelper
import com.galrotro.domain.common.model.listings.SeatLocation

internal class ContentBodyRowNameFormatter(
    private val listingItemProps: EventListingsList.ListingItemProps,
    private val rowNameFormat: String
) : () -> Any? {
    override fun invoke(): Any? {
        // A seat location that is not SectionAndRow, including null, leaves row null, so both row
        // names reach the helper as null.
        val row = listingItemProps.seatLocation as? SeatLocation.SectionAndRow
        return LegacyListingHelper.getPrettyRowName(
            row?.formattedRowName,
            row?.normalizedRowName,
            rowNameFormat,
        )
    }
}
