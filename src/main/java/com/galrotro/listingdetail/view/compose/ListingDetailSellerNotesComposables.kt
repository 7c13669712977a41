/*
 * Shows seller or venue notes as an expandable text section. The heading depends on which
 * Displayed subtype is passed in, and that subtype's notes become the body text.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps

internal object ListingDetailSellerNotesComposables {

    @Composable
    fun SellerNotesLineItem(displayed: ListingDetailSellerNotesProps.Displayed) {
        // The when is an expression with no else branch, so every Displayed subtype needs its own
        // branch to supply a title.
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = when (displayed) {
                is ListingDetailSellerNotesProps.Displayed.SellerNotes -> stringResource(R.string.listing_detail_notes_from_seller)
                is ListingDetailSellerNotesProps.Displayed.VenueNotes -> stringResource(R.string.listing_detail_notes_from_venue)
            },
            text = displayed.notes,
        )
    }
}
