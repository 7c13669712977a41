/*
 * Wraps a body string in a composable lambda that renders it through the bottom sheet's Body.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable

internal class BodyContent(
    private val body: String,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ComposePresaleAccessCodeBottomSheet.Body(body)
    }
}
