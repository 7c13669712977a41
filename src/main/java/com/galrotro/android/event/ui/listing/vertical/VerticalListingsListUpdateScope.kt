/*
 * Restart callback that Compose calls as a (Composer, Int) function to rerun only the
 * VerticalListingsList call. It replays the captured props, listeners, list state and force value.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class VerticalListingsListUpdateScope(
    private val list: ComposeVerticalListingsList,
    private val props: EventListingListView.Props,
    private val onShowFeeItemizationClicked: (Any) -> Unit,
    private val onListingClickedListener: EventListingListView.OnListingClickedListener,
    private val listState: LazyListState,
    private val changed: Int,
    private val force: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        list.VerticalListingsList(
            props = props,
            onShowFeeItemizationClicked = onShowFeeItemizationClicked,
            onListingClickedListener = onListingClickedListener,
            listState = listState,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
            force = force
        )
    }
}
