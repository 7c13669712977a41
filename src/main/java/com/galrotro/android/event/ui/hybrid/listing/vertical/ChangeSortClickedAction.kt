/*
 * Wraps the listener's change-sort callback as a no-argument click action.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class ChangeSortClickedAction(private val listener: HybridVerticalListingListView.Listener) : (() -> Unit) {
    override fun invoke() {
        listener.onChangeSortClicked()
    }
}
