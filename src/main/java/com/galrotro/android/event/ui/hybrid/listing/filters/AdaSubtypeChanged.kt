/*
 * Toggle handler fixed to one adaSubtype at construction, so each change reports that subtype with
 * the new checked state.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

private class AdaSubtypeChanged(
    private val callbacks: ComposeListingFilterCallbacks,
    private val adaSubtype: String,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        callbacks.onAdaSubtypeChanged(adaSubtype, checked)
    }
}
