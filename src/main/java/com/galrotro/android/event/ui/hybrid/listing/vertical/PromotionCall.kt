/*
 * Captures the arguments for Promotion and, when invoked during composition, passes them to it
 * unchanged.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PromotionCall(
    private val list: ComposeVerticalListingsList,
    private val modifier: Modifier,
    private val imageUrl: String,
    private val title: String,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() = with(list) {
        Promotion(
            modifier = modifier,
            imageUrl = imageUrl,
            title = title,
            onClick = onClick,
        )
    }
}
