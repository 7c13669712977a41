/*
 * Renders a design-time preview of the seller notes more-info bottom sheet, wrapped in SgPreview,
 * using props built from mockListingDetailBottomSheetProps with a long sample notes text and click
 * handlers that do nothing.
 */
@file:JvmName("ListingDetailSellerNotesMoreInfoBottomSheetComposablesKt")

package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Takes no parameters, as a plain Compose preview function must, so the preview tooling can call
 * and render it directly.
 */
@Preview
@Composable
fun PreviewComposeSellerNotesMoreInfoBottomSheet() {
    SgPreview {
        // The long, multi-sentence notes string shows how the sheet lays out lengthy text, and the
        // empty learn-more and more-info lambdas mean taps in the preview have no effect.
        ListingDetailSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(
            props = mockListingDetailBottomSheetProps
                .sellerNotesMoreInfoBottomSheetPropsFactory(
                    sellerNotes = "Thanks for checking out our listing and take a moment to read everything! Tickets available for pickup Monday - Friday 10:00 am to 5 pm, pick-up location is inside Madison Square Garden. Must be within 2 hours of the start of the event to pick up the tickets. Enter Gates 3, 4, 5 & 6 for GA access open 3 hours before doors. Doors open 6 pm. After 7 pm events must check in orders for redemption - line may take up to 30 minutes to be seated depending on your section.Alex Moreno and Sam Patel were waiting for you to join. Let's play together and enjoy the concert.",
                    onLearnMoreClicked = { },
                    onMoreInfoClicked = { }
                )
        )
    }
}
