/*
 * Histogram seekbar listener that receives the lower and upper bar values as doubles on every
 * change.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.pricegraph.HybridHistogramSeekbarView

internal class HybridListingFiltersPriceViewHistogramListener() : HybridHistogramSeekbarView.Listener {
    override fun onChange(lowerBarValue: Double, upperBarValue: Double) {
    }
}
