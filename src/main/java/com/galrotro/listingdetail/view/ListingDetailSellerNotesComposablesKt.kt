/*
 * Two private Compose previews render SellerNotesLineItem inside SgPreview, each fed different
 * preview data, and the JvmName annotation sets the name of the generated JVM class.
 */
@file:JvmName("ListingDetailSellerNotesComposablesPreviewsKt")

package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun PreviewVenueNotes() = SgPreview {
  ListingDetailSellerNotesComposables.SellerNotesLineItem(
    props = ListingDetailPreviewData.displayedVenueNotes
  )
}

/**
 * Same composable as the previous preview, but fed displayedSellerNotes instead of
 * displayedVenueNotes.
 */
@Preview
@Composable
private fun PreviewSellerNotesPreviewWithoutGalroTroNotes() = SgPreview {
  ListingDetailSellerNotesComposables.SellerNotesLineItem(
    props = ListingDetailPreviewData.displayedSellerNotes
  )
}
