/*
 * Shows a listing's package description as an expandable text section, with a localized header and
 * standard vertical padding taken from the theme. A preview function wraps empty content in the
 * preview container.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps

object ListingDetailPackageViewComposables {

  @Composable
  fun PackageViewLineItem(props: ListingDetailPackageProps.WithDescription) {
    ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
      modifier = Modifier.padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard),
      title = stringResource(R.string.listing_detail_package_header),
      body = props.packageDescription
    )
  }

}

@Composable
fun PreviewPackage() {
  SgPreview {}
}
