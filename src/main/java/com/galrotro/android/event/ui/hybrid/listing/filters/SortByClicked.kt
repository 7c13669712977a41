/*
 * Tap handler that forwards each call to onSortByClicked on the held callbacks.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class SortByClicked(
    private val callbacks: ComposeListingFilterCallbacks,
) : () -> Unit {

    override fun invoke() {
        callbacks.onSortByClicked()
    }
}
