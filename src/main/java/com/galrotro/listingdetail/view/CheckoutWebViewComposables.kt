/*
 * Holds a preview for the checkout web view: it calls SgPreview with a gray rectangular background
 * and places no content inside.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PreviewCheckoutWebView() {
    SgPreview(Modifier.background(Color.Gray, RectangleShape)) {
    }
}
