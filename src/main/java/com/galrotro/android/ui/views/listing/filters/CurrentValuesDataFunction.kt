/*
 * Kotlin function object that forwards each current values output from the price graph controller
 * to the price view unchanged.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.pricegraph.PriceGraphController

class CurrentValuesDataFunction(val view: ListingFiltersPriceView) : (PriceGraphController.CurrentValuesOutput) -> Unit {
    override fun invoke(data: PriceGraphController.CurrentValuesOutput) {
        view.setCurrentValuesData(data)
    }
}
