package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

/**
 * Preview content for SeatInfoPackage with the passes flag switched on.
 */
private val previewSeatInfo: @Composable () -> Unit = {
    ListingDetailSeatInfoComposables.SeatInfoPackage(packageHasPasses = true)
}

public object ListingDetailSeatInfoComposables {

    @Composable
    fun SeatInfoLineItem(
        props: ListingDetailSeatInfoProps.Displayed,
    ) {
        // Shares the expandable text section with the notes item; only the title resource and text
        // source differ.
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = stringResource(id = R.string.listing_detail_about_the_seats_label),
            text = props.seatInfo,
        )
    }
}
