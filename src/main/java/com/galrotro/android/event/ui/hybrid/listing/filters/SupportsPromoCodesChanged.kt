/*
 * Toggle handler whose checked value is passed as the supports argument of
 * onSupportsPromoCodesChanged.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class SupportsPromoCodesChanged(
    private val callbacks: ComposeListingFilterCallbacks,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        callbacks.onSupportsPromoCodesChanged(checked)
    }
}
