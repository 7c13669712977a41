/*
 * Wraps the listener's clear-filters callback as a no-argument click action.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class ClearFiltersClickedAction(private val listener: HybridVerticalListingListView.Listener) : (() -> Unit) {
    override fun invoke() {
        listener.onClearFiltersClicked()
    }
}
