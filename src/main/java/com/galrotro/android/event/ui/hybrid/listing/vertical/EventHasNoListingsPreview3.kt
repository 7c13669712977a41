/*
 * Shows the no-listings state with tracking on and all other flags off.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val EventHasNoListingsPreview3: @Composable () -> Unit = {
    ComposeVerticalListingsList.EventHasNoListings(
        supportsAccessCodes = false,
        trackEventCallback = {},
        isTracking = true,
        isAccessCodeApplied = false,
        onShowAccessCodeModalClicked = {},
    )
}
