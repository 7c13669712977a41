/*
 * A zero-argument callback that passes a sort-change click to the listener it was given.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class OnChangeSortClicked(private val listener: EventListingListView.Listener) : () -> Unit {
    override fun invoke() {
        listener.onChangeSortClicked()
    }
}
