/*
 * Declares four IDE preview entry points for the event info section, each wrapped in SgPreview and
 * named for the plain, with-image, no-display-location and no-venue-info cases.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun PreviewListingDetailEventInfo() = SgPreview {
}

@Preview
@Composable
private fun PreviewListingDetailEventInfoWithImage() = SgPreview {
}

@Preview
@Composable
private fun PreviewListingDetailEventInfoNoDisplayLocation() = SgPreview {
}

@Preview
@Composable
private fun PreviewListingDetailEventInfoNoVenueInfo() = SgPreview {
}
