package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

/**
 * Renders ReturnPolicy with sample isSwapsEnabled text and the no-op ReturnPolicyAction.
 */
private val ReturnPolicyPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.ReturnPolicy(
        isSwapsEnabled = "This is a swaps enabled listing!",
        onClickSwaps = ReturnPolicyAction,
    )
}
