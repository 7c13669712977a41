/*
 * Shows the no-listings state with the same arguments as EventHasNoListingsPreview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val EventHasNoListingsPreview2: @Composable () -> Unit = {
    ComposeVerticalListingsList.EventHasNoListings(
        supportsAccessCodes = false,
        trackEventCallback = {},
        isTracking = false,
        isAccessCodeApplied = false,
        onShowAccessCodeModalClicked = {},
    )
}
