/*
 * Calls items.onFirstScroll once, the first time it runs while the list is scrolling, then sets
 * the shared flag so later calls do nothing.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galrotro.listingdetail.presentation.props.AssetGalleryProps

internal fun trackFirstScroll(
    lazyListState: LazyListState,
    hasTrackedFirstScroll: MutableState<Boolean>,
    items: AssetGalleryProps
) {
    if (lazyListState.isScrollInProgress) {
        if (!hasTrackedFirstScroll.value) {
            items.onFirstScroll()
            hasTrackedFirstScroll.value = true
        }
    }
}
