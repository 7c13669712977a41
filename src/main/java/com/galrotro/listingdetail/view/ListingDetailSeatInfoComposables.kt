/*
 * Shows a package's seat info as an expandable text section. The section takes its title from a
 * string resource and its body from the props' seatInfo text.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

/**
 * Preview content for the seat info line item of a package with passes.
 */
private val previewSeatInfo: @Composable () -> Unit = {
    ListingDetailSeatInfoComposables.SeatInfoLineItem(ListingDetailSeatInfoProps.Displayed(seatInfo = "Passes are included with this package."))
}

public object ListingDetailSeatInfoComposables {

    @Composable
    fun SeatInfoLineItem(
        props: ListingDetailSeatInfoProps.Displayed,
    ) {
        // The seat info text goes in unchanged as the body, so any expand or collapse behaviour
        // comes from the shared expandable section.
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = stringResource(id = R.string.listing_detail_seat_info),
            body = props.seatInfo,
        )
    }
}
