package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Shows only the Swaps header variant; its close click does nothing here.
 */
@Composable
private fun PreviewSwapsBottomSheetHeader() {
    SgPreview {
        ListingDetailBottomSheetHeader(
            header = ListingDetailBottomSheetHeader.Swaps,
            onCloseClick = {}
        )
    }
}

/**
 * Same check for the DeliveryMethod variant.
 */
@Composable
private fun PreviewDeliveryMethodBottomSheetHeader() {
    SgPreview {
        ListingDetailBottomSheetHeader(
            header = ListingDetailBottomSheetHeader.DeliveryMethod,
            onCloseClick = {}
        )
    }
}
