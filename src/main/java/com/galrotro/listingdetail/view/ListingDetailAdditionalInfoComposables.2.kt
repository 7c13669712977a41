package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun PreviewDeliveryInfo() {
    SgPreview {
    }
}

@Composable
fun PreviewReturnPolicy() {
    SgPreview {
    }
}
