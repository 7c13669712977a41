/*
 * Creates a HybridHistogramSeekbarView for a given Context with no attribute set, so it can serve
 * as a view factory.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.content.Context
import com.galrotro.pricegraph.HybridHistogramSeekbarView

internal object HybridHistogramSeekbarFactory : (Context) -> HybridHistogramSeekbarView {
    override fun invoke(context: Context): HybridHistogramSeekbarView {
        return HybridHistogramSeekbarView(context, null)
    }
}
