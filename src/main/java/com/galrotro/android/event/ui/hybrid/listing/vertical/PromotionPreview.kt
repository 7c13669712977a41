/*
 * Shows a promotion with a title and no image.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val PromotionPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.Promotion(
        imageUrl = null,
        title = "This is a promotion!",
        onClick = PromotionAction
    )
}
