package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Compose a [HybridVerticalListingListView]
 *
 * Remembers the view's list state and coroutine scope, then shows its listings.
 */
@Composable
internal fun HybridVerticalListingListViewContent(view: HybridVerticalListingListView) {
    // The state is stored on the view so that scrollListToPosition and the composed list share one
    // LazyListState.
    view.listState = rememberLazyListState()
    // This scope is tied to this composition and is cancelled when the composition leaves.
    view.coroutineScope = rememberCoroutineScope()
    ComposeVerticalListingsList.VerticalListingsList(props = view.props, onListingClickedListener = view.onListingClickedListener, listState = view.listState)
}
