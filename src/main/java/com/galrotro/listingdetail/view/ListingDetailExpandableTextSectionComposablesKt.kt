/*
 * Design-time previews of the expandable text section, one for the seller-notes title and one for
 * the venue-notes title. Each is drawn in a light and a dark variant inside SgPreview, with a
 * short sample body. The JvmName annotation sets the class name these top-level functions compile
 * into.
 */
@file:JvmName("ListingDetailExpandableTextSectionComposablesKt")

package com.galrotro.listingdetail.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.R

@Composable
@Preview(name = "LIGHT")
@Preview(name = "DARK", uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL)
private fun PreviewBrokerNotes() {
    SgPreview {
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = stringResource(R.string.listing_detail_notes_from_seller),
            body = "Sample broker notes"
        )
    }
}

@Composable
@Preview(name = "LIGHT")
@Preview(name = "DARK", uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL)
private fun PreviewVenueNotes() {
    SgPreview {
        // Same setup as the seller preview, so the venue heading string is checked in both themes.
        ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
            title = stringResource(R.string.listing_detail_notes_from_venue),
            body = "Sample venue notes"
        )
    }
}
