/*
 * Shows the state where no listings fall inside the visible viewport.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val ViewportHasNoListingsPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.ViewportHasNoListings(
        onZoomOutClicked = ViewportHasNoListingsAction,
    )
}
