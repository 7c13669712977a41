/*
 * Provides an IDE preview entry point that hosts its content inside SgPreview.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun SplitsLineItem() {
    SgPreview {

    }

}
