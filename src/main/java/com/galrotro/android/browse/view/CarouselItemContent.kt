/*
 * Renders one carousel entry of a lazy list by casting the indexed item to BrowseEventItem and
 * binding remembered click and tracking callbacks to it. It then hands those callbacks, with a
 * fixed-width modifier, to ListCarouselEventCard. The click callback holds the list state, so the
 * card's viewport is read when the click happens, not when the card is composed.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.ItemViewport

class CarouselItemContent(
    private val items: List<Any>,
    private val onEventClicked: (event: BrowseEventItem, itemViewport: ItemViewport?) -> Unit,
    private val listState: LazyListState,
    private val onTrackingToggled: (event: BrowseEventItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // A non-event item at this index throws ClassCastException, and an out-of-range index
        // throws as well.
        val item = items.get(index) as BrowseEventItem
        val modifier = Modifier
            .width(LIST_CAROUSEL_CARD_WIDTH)

        // Callbacks are remembered and only rebuilt when their inputs change
        val onEventClick = remember(onEventClicked, item, listState) {
            CarouselEventClick(
                onEventClicked = onEventClicked,
                event = item,
                listState = listState,
            )
        }

        val onTrackingToggle = remember(onTrackingToggled, item) {
            CarouselTrackingToggle(
                onTrackingToggled = onTrackingToggled,
                event = item,
            )
        }

        ListCarouselEventCard(
            modifier = modifier,
            item = item,
            onClick = onEventClick,
            onTrackClick = onTrackingToggle,
        )
    }
}
