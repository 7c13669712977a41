/*
 * Wraps a title string in a composable lambda that renders it through the bottom sheet's Title.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

internal class TitleContent(
    private val title: String,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ComposePresaleAccessCodeBottomSheet.Title(title)
    }
}
