/*
 * Shows a displayed seat info state's text under a localized seat info heading, leaving layout and
 * expansion to the shared expandable text section.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

internal object ListingDetailSeatInfoComposables {

  @Composable
  fun SeatInfoLineItem(
    displayed: ListingDetailSeatInfoProps.Displayed,
  ) {
    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
      title = stringResource(id = R.string.listing_detail_seat_info),
      text = displayed.seatInfo,
    )
  }

}
