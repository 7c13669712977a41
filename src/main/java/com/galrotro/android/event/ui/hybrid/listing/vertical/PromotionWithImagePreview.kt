/*
 * Shows a promotion with a title and an image.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val PromotionWithImagePreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.Promotion(
        imageUrl = "random.png",
        title = "This is a promotion!",
        onClick = PromotionWithImageAction
    )
}
