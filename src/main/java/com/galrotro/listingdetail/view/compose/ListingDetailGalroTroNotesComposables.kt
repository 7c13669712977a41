/*
 * Shows a displayed notes state's text under a localized notes heading, passing both to the shared
 * expandable text section so its layout and expand behavior are reused.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps

internal object ListingDetailGalroTroNotesComposables {

  @Composable
  fun GalroTroNotesLineItem(
    displayed: ListingDetailGalroTroNotesProps.Displayed,
  ) {
    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
      title = stringResource(id = R.string.listing_detail_notes_from_galrotro),
      text = displayed.notes,
    )
  }

}
