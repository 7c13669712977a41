/*
 * Scrolls a gallery lazy list once to a chosen destination. It turns the destination into a list
 * index and returns early when there is nothing to find. It then waits 300 ms, animates the target
 * toward the middle of the viewport and records in the shared flag that the scroll happened.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.props.AssetGalleryProps
import kotlinx.coroutines.delay

/**
 * The flag is set only after the animation finishes, so a call cancelled during the delay or the
 * animation leaves it false.
 */
internal suspend fun scrollToDestination(
    destination: AssetGalleryScrollDestination,
    items: AssetGalleryProps,
    hasScrolledToDestination: MutableState<Boolean>,
    lazyListState: LazyListState
) {
    val galleryItems = items.items
    val perkSections = galleryItems.perkSections
    val targetIndex =
        when (destination) {
            AssetGalleryScrollDestination.None -> {
                return
            }

            is AssetGalleryScrollDestination.YourSeatImage -> {
                AssetGalleryComposables.findImageIndex(destination.imageUrl, galleryItems) ?: 0
            }

            is AssetGalleryScrollDestination.PerkSectionHeader -> {
                val sectionIndex =
                    perkSections.indexOfFirst { it.key == destination.sectionId }
                if (sectionIndex < 0) {
                    return
                }
                // Calculate index: header (1) + yourSeat rows + perk sections
                var index = 1 + galleryItems.yourSeatRows.size // Your seat section header + its rows
                // Example: with 3 seat rows and sections A (2 rows), B (no rows) and C, targeting
                // C gives 1 + 3 = 4, plus 3 for A = 7; B adds nothing, so the result is 7.
                for (i in 0 until sectionIndex) {
                    val rows = galleryItems.perkSectionRows[perkSections[i].key].orEmpty()
                    if (rows.isNotEmpty()) {
                        index += 1 + rows.size // section header + its rows
                    }
                }
                index
            }

            is AssetGalleryScrollDestination.PerkSectionAsset -> {
                AssetGalleryComposables.findImageIndex(destination.assetUrl, galleryItems)
                    ?: return
            }
        }

    // This check comes after the index is worked out, so None, a missing section or a missing
    // asset return before the flag is read.
    if (hasScrolledToDestination.value) return

    delay(300)

    val viewport = lazyListState.layoutInfo
    if (viewport.visibleItemsInfo.isNotEmpty()) {
        // Center the target, using the first visible item's size as its size
        val itemSize = viewport.visibleItemsInfo.first().size
        val viewportSize = viewport.viewportSize.height
        val viewportMiddle = viewportSize / 2
        val halfItemSize = itemSize / 2
        // For a 1000 px viewport and a 200 px first item, offset = 500 - 100 = 400, and a
        // scrollOffset of -400 places the target's start 400 px down, centering it. Items at least
        // as tall as the viewport use 0 instead.
        val offset = viewportMiddle - halfItemSize
        if (itemSize < viewportSize) {
            lazyListState.animateScrollToItem(
                index = targetIndex,
                scrollOffset = -offset
            )
        } else {
            lazyListState.animateScrollToItem(
                index = targetIndex,
                scrollOffset = 0
            )
        }
    } else {
        // No visible items: scroll without an offset
        lazyListState.animateScrollToItem(index = targetIndex, scrollOffset = 0)
    }

    hasScrolledToDestination.value = true
}
