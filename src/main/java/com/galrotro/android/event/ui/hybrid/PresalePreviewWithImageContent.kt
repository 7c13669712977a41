/*
 * Preview composable rendering only the performer image, loaded from a remote sample URL, inside
 * the SgPreview wrapper.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview

internal class PresalePreviewWithImageContent : @Composable () -> Unit {
    @Composable override fun invoke() {
        SgPreview {
            ComposePresaleAccessCodeBottomSheet.PerformerImage("https://picsum.photos/128")
        }
    }
}
