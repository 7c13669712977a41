/*
 * Toggle handler that forwards the new checked state to onObstructedViewChecked on the held
 * callbacks.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class ObstructedViewChecked(
    private val callbacks: ComposeListingFilterCallbacks,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        callbacks.onObstructedViewChecked(checked)
    }
}
