/*
 * Holds a private SgPreview-wrapped preview, compiled into a JVM class named
 * CheckoutAdaComposablesKt.
 */
@file:JvmName("CheckoutAdaComposablesKt")

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun AdaViewPreview() {
    SgPreview {
    }
}
