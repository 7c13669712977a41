/*
 * Shows a listing's obstructed-view note by passing a localized title and the description from the
 * displayed props to the shared expandable text section.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailObstructedViewProps

internal class ListingDetailObstructedViewComposables {

  @Composable
  fun ObstructedViewLineItem(props: ListingDetailObstructedViewProps.Displayed) {
    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
      title = stringResource(R.string.listing_label_obstructed_view),
      body = props.description
    )
  }
}
