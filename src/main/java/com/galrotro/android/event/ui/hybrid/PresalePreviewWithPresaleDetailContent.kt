/*
 * Preview composable rendering only the bottom sheet's detail text with a short sample sentence
 * inside the SgPreview wrapper.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview

internal class PresalePreviewWithPresaleDetailContent : @Composable () -> Unit {
    @Composable override fun invoke() {
        SgPreview {
            ComposePresaleAccessCodeBottomSheet.DetailText("You saw it advertised here:")
        }
    }
}
