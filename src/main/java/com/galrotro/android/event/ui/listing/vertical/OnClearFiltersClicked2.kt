/*
 * A zero-argument callback that also passes a clear-filters click to the listener it was given.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class OnClearFiltersClicked2(private val listener: EventListingListView.Listener) : () -> Unit {
    override fun invoke() {
        listener.onClearFiltersClicked()
    }
}
