/*
 * Shows seller or venue notes as an expandable text section. The title depends on which Displayed
 * subtype arrives, while the body is always that subtype's notes text.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps
import androidx.compose.ui.res.stringResource
import com.galrotro.listingdetail.R

/**
 * Preview of the venue notes variant.
 */
private val previewVenueNotes: @Composable () -> Unit = {
    ListingDetailSellerNotesComposables.SellerNotesLineItem(
        props = ListingDetailSellerNotesProps.Displayed.VenueNotes("These are notes from the venue"),
    )
}

/**
 * Preview of the seller notes variant.
 */
private val previewSellerNotes: @Composable () -> Unit = {
    ListingDetailSellerNotesComposables.SellerNotesLineItem(
        props = ListingDetailSellerNotesProps.Displayed.SellerNotes("These are notes from the seller"),
    )
}

object ListingDetailSellerNotesComposables {

  @Composable
  fun SellerNotesLineItem(props: ListingDetailSellerNotesProps.Displayed) {
    // The title is chosen by checking the props subtype, and each subtype maps to its own string
    // resource. The notes body is read the same way in both cases.
    val title = when (props) {
      is ListingDetailSellerNotesProps.Displayed.SellerNotes -> stringResource(id = R.string.listing_detail_notes_from_seller)
      is ListingDetailSellerNotesProps.Displayed.VenueNotes -> stringResource(id = R.string.listing_detail_notes_from_venue)
    }

    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
      title = title,
      body = props.notes
    )
  }
}
