/*
 * Kotlin function object that hands each histogram model from the price graph controller to the
 * price view.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.pricegraph.PriceGraphController

class HistogramDataFunction(val view: ListingFiltersPriceView) : (PriceGraphController.HistogramModel) -> Unit {
    override fun invoke(data: PriceGraphController.HistogramModel) {
        view.setHistogramData(data)
    }
}
