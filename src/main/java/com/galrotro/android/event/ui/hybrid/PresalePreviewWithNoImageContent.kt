/*
 * Preview of the performer image slot when given an empty URL, showing how it renders with no
 * image.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview

internal class PresalePreviewWithNoImageContent : @Composable () -> Unit {
    @Composable override fun invoke() {
        SgPreview {
            ComposePresaleAccessCodeBottomSheet.PerformerImage("")
        }
    }
}
