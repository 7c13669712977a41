package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps

object ListingDetailSellerNotesComposables {

  @Composable
  fun SellerNotesLineItem(props: ListingDetailSellerNotesProps.Displayed) {
    // With no else branch, adding a new Displayed subtype fails to compile until it gets a header
    // string here.
    val title = when (props) {
      is ListingDetailSellerNotesProps.Displayed.SellerNotes -> stringResource(id = R.string.listing_detail_seller_notes_header)
      is ListingDetailSellerNotesProps.Displayed.VenueNotes -> stringResource(id = R.string.listing_detail_venue_notes_header)
    }

    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
      title = title,
      details = props.notes
    )
  }
}
