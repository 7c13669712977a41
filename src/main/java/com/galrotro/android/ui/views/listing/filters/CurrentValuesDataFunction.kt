package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.ui.views.listing.ListingFiltersPriceView
import com.galrotro.pricegraph.PriceGraphControllerImpl

/**
 * Passes each current-values output to the price view, with no filtering or transformation.
 */
class CurrentValuesDataFunction(val view: ListingFiltersPriceView) : (PriceGraphControllerImpl.CurrentValuesOutput) -> Unit {
    override fun invoke(data: PriceGraphControllerImpl.CurrentValuesOutput) {
        view.setCurrentValuesData(data)
    }
}
