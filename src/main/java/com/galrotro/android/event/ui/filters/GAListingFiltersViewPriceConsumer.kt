/*
 * Forwards a price-graph value to the price view. Id 0 treats the value as histogram data, and any
 * other id treats it as current values; a mismatched type throws.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.functions.Consumer

internal class GAListingFiltersViewPriceConsumer(
    private val view: ListingFiltersPriceView,
    private val classId: Int,
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (classId) {
            0 -> view.setHistogramData(t as PriceGraphController.HistogramModel)
            else -> view.setCurrentValuesData(t as PriceGraphController.CurrentValuesOutput)
        }
    }
}
