/*
 * Preview composable that renders only the bottom sheet's BottomSpacer inside the SgPreview
 * wrapper.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview

internal class PresalePreviewWithPresalesListContent : @Composable () -> Unit {
    @Composable override fun invoke() {
        SgPreview {
            ComposePresaleAccessCodeBottomSheet.BottomSpacer()
        }
    }
}
