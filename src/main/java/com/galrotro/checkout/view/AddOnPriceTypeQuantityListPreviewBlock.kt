/*
 * Declares a private Compose preview inside SgPreview, compiled into the shared JVM facade class
 * CheckoutAddOnsComposablesKt.
 */
@file:JvmName("CheckoutAddOnsComposablesKt")
@file:JvmMultifileClass

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PreviewAddOnPriceTypeQuantityList() {
    SgPreview {
    }
}
