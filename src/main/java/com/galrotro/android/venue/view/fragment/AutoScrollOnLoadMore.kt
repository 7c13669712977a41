/*
 * While more events are loading, smoothly scrolls down a fixed 80 dp past the current offset.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.galrotro.android.venue.presentation.Props

internal suspend fun autoScrollOnLoadMore(
    props: Props.Content,
    density: Density,
    scrollState: ScrollState,
) {
    if (props.isLoadingMoreEvents) {
        // At density 2.0 this becomes 160 px.
        val amountToScrollByDp = with(density) { 80.dp.toPx() }
        scrollState.animateScrollTo(scrollState.value + amountToScrollByDp.toInt())
    }
}
