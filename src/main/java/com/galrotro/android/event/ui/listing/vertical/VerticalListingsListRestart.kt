/*
 * Stores every argument of EventListingsList.VerticalListingsList, including the modifier, so that
 * invoking the object repeats that call without rebuilding the parameter list. It adds nothing of
 * its own.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Restarts VerticalListingsList with the same arguments
 *
 */
private class VerticalListingsListRestart(
    private val props: EventListingsList.Props,
    private val values: PaddingValues,
    private val onClick: (EventListingsList.ListingClickParams) -> Unit,
    private val modifier: Modifier,
    private val state: LazyListState,
    private val trustSignalProps: EventListingsList.VerifiedByGalroTroTrustSignalProps,
    private val isEnabled: Boolean,
    private val spacing: Dp,
    private val isCompact: Boolean,
) {
    /**
     * The target is composable, so this must run inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Parameter names here must stay in step with those of VerticalListingsList. Renaming one
        // there breaks this call at compile time.
        EventListingsList.VerticalListingsList(
            props = props,
            values = values,
            onClick = onClick,
            modifier = modifier,
            state = state,
            trustSignalProps = trustSignalProps,
            isEnabled = isEnabled,
            spacing = spacing,
            isCompact = isCompact,
        )
    }
}
