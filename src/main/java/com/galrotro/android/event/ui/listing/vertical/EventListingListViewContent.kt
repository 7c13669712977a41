/*
 * This composable creates a remembered lazy list state and coroutine scope and stores both on the
 * view. It then draws the vertical listings list from the view's props, click listener and that
 * same list state.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

internal class EventListingListViewContent(
    private val view: EventListingListView,
) {

    @Composable
    operator fun invoke() {
        val listState = rememberLazyListState()
        // scrollToPosition reads this field, so storing it here lets code outside composition
        // drive the list the user sees.
        view.listState = listState

        val coroutineScope = rememberCoroutineScope()
        view.coroutineScope = coroutineScope

        ComposeVerticalListingsList.VerticalListingsList(
            view.props,
            view.onListingClickedListener,
            view.listState
        )
    }
}
