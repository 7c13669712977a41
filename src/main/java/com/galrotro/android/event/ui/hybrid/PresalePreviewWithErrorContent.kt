/*
 * Preview composable showing the bottom sheet's error state inside the SgPreview wrapper,
 * stretched to fill the available width so its layout can be checked.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.design.compose.preview.SgPreview

internal class PresalePreviewWithErrorContent : @Composable () -> Unit {
    @Composable override fun invoke() {
        SgPreview {
            ComposePresaleAccessCodeBottomSheet.Error(modifier = Modifier.fillMaxWidth())
        }
    }
}
