/*
 * Two private composables each render one bottom sheet header content function inside the
 * SgPreview wrapper, and they share no state.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PreviewSwapsBottomSheetHeader() {
    SgPreview {
        listingDetailBottomSheetHeaderContent1()
    }
}

@Composable
private fun PreviewDeliveryMethodBottomSheetHeader() {
    SgPreview {
        listingDetailBottomSheetHeaderContent2()
    }
}
