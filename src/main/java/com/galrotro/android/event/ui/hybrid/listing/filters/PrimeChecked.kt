/*
 * Toggle handler that forwards each checked-state change, unchanged, to the callbacks'
 * onPrimeChecked.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class PrimeChecked(
    private val callbacks: ComposeListingFilterCallbacks,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        callbacks.onPrimeChecked(checked)
    }
}
