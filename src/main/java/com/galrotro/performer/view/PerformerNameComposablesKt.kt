/*
 * Declares a preview composable that shows an empty SgPreview wrapper.
 */
package com.galrotro.performer.view

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun PreviewPerformerName() {
    SgPreview {
    }
}
