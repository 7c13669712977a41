/*
 * Draws the vertical listings list as a Material Surface whose top corners are clipped to a radius
 * from a dimension resource. The Surface's content comes from VerticalListingsListItems. When
 * invoked as a composable, the class passes its props, list state and both click listeners to
 * those items unchanged.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource

private class VerticalListingsListBody(
    private val props: EventListingListView.Props,
    private val listState: LazyListState,
    private val onShowFeeItemizationClicked: (Any) -> Unit,
    private val onListingClickedListener: EventListingListView.OnListingClickedListener
) {
    @Composable
    operator fun invoke() {
        val view = LocalView.current
        // Connects Compose nested scrolling to the hosting Android view, so scrolling inside the
        // list can take part in nested scrolling with view-based parents. The connection is
        // remembered across recompositions for the same view.
        val connection = rememberNestedScrollInteropConnection(view)

        Surface(
            modifier = Modifier
                .nestedScroll(connection)
                // Only the top corners are rounded
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(com.galrotro.android.event.ui.R.dimen.sg_composable_surface_rounded_corner_radius),
                        topEnd = dimensionResource(com.galrotro.android.event.ui.R.dimen.sg_composable_surface_rounded_corner_radius)
                    )
                ),
            content = VerticalListingsListItems(
                props = props,
                listState = listState,
                onShowFeeItemizationClicked = onShowFeeItemizationClicked,
                onListingClickedListener = onListingClickedListener
            )
        )
    }
}
