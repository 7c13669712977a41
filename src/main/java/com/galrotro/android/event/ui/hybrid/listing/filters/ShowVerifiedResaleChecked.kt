/*
 * Toggle handler that forwards the new checked state to onShowVerifiedResaleChecked, a callback
 * separate from the hide variant's.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class ShowVerifiedResaleChecked(
    private val callbacks: ComposeListingFilterCallbacks,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        callbacks.onShowVerifiedResaleChecked(checked)
    }
}
