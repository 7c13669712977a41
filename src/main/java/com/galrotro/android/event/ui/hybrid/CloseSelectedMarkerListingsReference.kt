/*
 * Adapts the fragment's closeSelectedMarkerListings call into a no-argument function value.
 */
package com.galrotro.android.event.ui.hybrid

internal class CloseSelectedMarkerListingsReference(
    private val fragment: HybridMapboxUiEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.closeSelectedMarkerListings()
    }
}
