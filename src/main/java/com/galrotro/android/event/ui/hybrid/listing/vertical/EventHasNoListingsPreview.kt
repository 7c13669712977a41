/*
 * Shows the no-listings state with access codes unsupported, tracking off and no access code
 * applied.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val EventHasNoListingsPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.EventHasNoListings(
        supportsAccessCodes = false,
        trackEventCallback = {},
        isTracking = false,
        isAccessCodeApplied = false,
        onShowAccessCodeModalClicked = {},
    )
}
