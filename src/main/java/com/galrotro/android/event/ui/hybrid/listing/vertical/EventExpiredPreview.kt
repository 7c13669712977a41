/*
 * Shows the expired-event state with a sample performer name.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

private val EventExpiredPreview: @Composable () -> Unit = {
    ComposeVerticalListingsList.EventExpired(
        performerName = "Kip and the Gang",
        onMoreEventsClicked = EventExpiredAction
    )
}
