/*
 * Declares a private SgPreview-wrapped preview, which @JvmMultifileClass merges into one
 * CheckoutAddOnsComposablesKt facade with any file sharing that name.
 */
@file:JvmName("CheckoutAddOnsComposablesKt")
@file:JvmMultifileClass

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PreviewAddOnPriceTypeQuantityView() {
    SgPreview {
    }
}
