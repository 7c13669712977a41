/*
 * Forwards every min and max change from the histogram seekbar, unchanged, to the props'
 * onSeekbarChanged callback.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.pricegraph.HybridHistogramSeekbarView

internal class SeekbarListener(
    private val props: ComposeListingFilters.Props,
) : HybridHistogramSeekbarView.Listener {
    override fun onChange(min: Double, max: Double) {
        props.onSeekbarChanged(min, max)
    }
}
