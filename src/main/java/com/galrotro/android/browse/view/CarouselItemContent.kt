package com.galrotro.android.browse.view

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.ItemViewport

/**
 * Item content for the carousel. Each item is an event card of width LIST_CAROUSEL_CARD_WIDTH.
 */
class CarouselItemContent(
    private val items: List<Any>,
    private val onEventClicked: (event: BrowseEventItem, itemViewport: ItemViewport?) -> Unit,
    private val listState: LazyListState,
    private val onTrackingToggled: (event: BrowseEventItem) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 0x6) == 0) dirty =
            dirty or (if (composer.changed(scope)) 0x4 else 0x2)
        if ((changed and 0x30) == 0) dirty =
            dirty or (if (composer.changed(index)) 0x20 else 0x10)
        // The body may be skipped only when the masked bits equal 0x92 and bit 0 is clear.
        // Otherwise the card is composed.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws ClassCastException for a non-event item, and IndexOutOfBounds for a bad
            // index.
            val item = items.get(index) as BrowseEventItem
            composer.startReplaceGroup(2127798842)
            val modifier = Modifier
                .width(LIST_CAROUSEL_CARD_WIDTH)

            // Callbacks are remembered and only rebuilt when their inputs change
            val clickInvalid = composer.changed(onEventClicked) or composer.changed(item) or
                composer.changed(listState)
            // rememberedValue reads slots in call order, so the click slot must come before the
            // toggle slot on every pass.
            var onEventClick = composer.rememberedValue()
            if (clickInvalid || onEventClick === Composer.Empty) {
                onEventClick = CarouselEventClick(
                    onEventClicked = onEventClicked,
                    event = item,
                    listState = listState,
                )
                composer.updateRememberedValue(onEventClick)
            }

            // The toggle captures no list state, so it is rebuilt only when the callback or the
            // item changes.
            val toggleInvalid = composer.changed(onTrackingToggled) or composer.changed(item)
            var onTrackingToggle = composer.rememberedValue()
            if (toggleInvalid || onTrackingToggle === Composer.Empty) {
                onTrackingToggle = CarouselTrackingToggle(
                    onTrackingToggled = onTrackingToggled,
                    event = item,
                )
                composer.updateRememberedValue(onTrackingToggle)
            }

            ListCarouselEventCard(
                modifier = modifier,
                item = item,
                onEventClick = onEventClick as () -> Unit,
                onTrackingToggle = onTrackingToggle as () -> Unit,
                composer = composer,
                changed = (0x6),
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
