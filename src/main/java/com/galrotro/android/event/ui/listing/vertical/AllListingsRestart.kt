/*
 * Stores the arguments of EventListingsList.AllListings as fields, so that invoking the object
 * with no parameters repeats that call with the same values. Each field is forwarded by name.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.Props

/**
 * Restarts AllListings with the same arguments
 *
 */
private class AllListingsRestart(
    private val listings: Props.Listings.AllListings,
    private val values: PaddingValues,
    private val state: LazyListState,
    private val onClick: (EventListingsList.ListingClickParams) -> Unit,
    private val trustSignalProps: EventListingsList.VerifiedByGalroTroTrustSignalProps,
    private val isEnabled: Boolean,
    private val spacing: Dp,
    private val isCompact: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Parameter names must match those of AllListings. A required parameter added there must
        // also be added here, or this call will not compile.
        EventListingsList.AllListings(
            listings = listings,
            values = values,
            state = state,
            onClick = onClick,
            trustSignalProps = trustSignalProps,
            isEnabled = isEnabled,
            spacing = spacing,
            isCompact = isCompact
        )
    }
}
