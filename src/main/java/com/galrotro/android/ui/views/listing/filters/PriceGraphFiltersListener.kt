/*
 * Relays events from the price filter view to two controllers. Seek bar positions go to the price
 * graph controller as raw doubles. Chosen minimum and maximum prices go to the filters controller,
 * wrapped as a CurrentMinMaxPrice.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.maps.ListingFiltersController
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.pricegraph.PriceGraphController
import java.math.BigDecimal

class PriceGraphFiltersListener(
    val priceGraphController: PriceGraphController,
    val filtersController: ListingFiltersController
) : ListingFiltersPriceView.Listener {
    override fun setCurrentSeekBarValues(minValue: Double, maxValue: Double) {
        priceGraphController.onChange(minValue, maxValue)
    }

    override fun setPrices(minPrice: BigDecimal, maxPrice: BigDecimal) {
        // The prices are wrapped as given; this method does not check that the minimum is at most
        // the maximum.
        filtersController.setPrices(CurrentMinMaxPrice(minPrice, maxPrice))
    }
}
