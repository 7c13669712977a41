/*
 * Builds a listing's row display text from a SectionAndRow seat location and the row format
 * string.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.ListingItemProps
import com.galrotro.android.listings.view.LegacyListingHelper
import com.galrotro.domain.common.model.listings.SeatLocation

@Composable
fun rowName(props: ListingItemProps): String {
    // stringResource is composable, so it is read here rather than inside remember's calculation.
    val rowFormat = stringResource(R.string.ticket_row_fmt)
    val seatLocation = props.seatLocation
    // The text is remembered per seat location; any other location kind passes nulls to the
    // helper, and orEmpty turns a null result into an empty string.
    return remember(seatLocation) {
        val sectionAndRow = seatLocation as? SeatLocation.SectionAndRow
        LegacyListingHelper.getPrettyRowName(
            sectionAndRow?.formattedRowName,
            sectionAndRow?.normalizedRowName,
            rowFormat
        ).orEmpty()
    }
}
