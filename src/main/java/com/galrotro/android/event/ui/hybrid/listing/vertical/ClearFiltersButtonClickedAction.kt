/*
 * Wraps the listener's clear-filters callback as a no-argument button click action.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class ClearFiltersButtonClickedAction(private val listener: HybridVerticalListingListView.Listener) : (() -> Unit) {
    override fun invoke() {
        listener.onClearFiltersClicked()
    }
}
