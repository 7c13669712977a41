/*
 * Wraps an image URL in a composable lambda that renders it through the bottom sheet's
 * PerformerImage.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

internal class PerformerImageContent(
    private val imageUrl: String,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ComposePresaleAccessCodeBottomSheet.PerformerImage(imageUrl)
    }
}
