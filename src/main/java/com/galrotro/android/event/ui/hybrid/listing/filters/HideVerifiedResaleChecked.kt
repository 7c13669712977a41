/*
 * Toggle handler that passes the new checked state, unchanged, to onHideVerifiedResaleChecked.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class HideVerifiedResaleChecked(
    private val callbacks: ComposeListingFilterCallbacks,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        callbacks.onHideVerifiedResaleChecked(checked)
    }
}
