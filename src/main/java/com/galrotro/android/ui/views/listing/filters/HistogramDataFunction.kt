package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.ui.views.listing.ListingFiltersPriceView
import com.galrotro.pricegraph.PriceGraphControllerImpl

/**
 * Passes each histogram model to the price view without changing it.
 */
class HistogramDataFunction(val view: ListingFiltersPriceView) : (PriceGraphControllerImpl.HistogramModel) -> Unit {
    override fun invoke(data: PriceGraphControllerImpl.HistogramModel) {
        view.setHistogramData(data)
    }
}
