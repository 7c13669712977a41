/*
 * Wraps detail text in a composable lambda that renders it through the bottom sheet's DetailText.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

internal class DetailTextContent(
    private val detailText: String,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ComposePresaleAccessCodeBottomSheet.DetailText(detailText)
    }
}
