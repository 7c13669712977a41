package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Preview-only entry points; both headers take no arguments, so each renders with its defaults.
 */
@Preview
@Composable
private fun PreviewSwapsBottomSheetHeader() {
    SgPreview {
        ListingDetailBottomSheetHeaderComposables.SwapsHeader()
    }
}

@Preview
@Composable
private fun PreviewDeliveryMethodBottomSheetHeader() {
    SgPreview {
        ListingDetailBottomSheetHeaderComposables.DeliveryMethodHeader()
    }
}
