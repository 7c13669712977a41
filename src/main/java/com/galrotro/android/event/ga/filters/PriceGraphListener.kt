package com.galrotro.android.event.ga.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.pricegraph.PriceGraphController
import java.math.BigDecimal

/**
 * Keeps both controllers for the ListingFiltersPriceView.Listener callbacks.
 */
internal class PriceGraphListener(
    private val priceGraphController: PriceGraphController,
    private val filtersController: ListingFiltersController
) : ListingFiltersPriceView.Listener {

    /**
     * Typed prices go straight to the filters, wrapped unchanged into one CurrentMinMaxPrice.
     */
    override fun setPrices(minPrice: BigDecimal, maxPrice: BigDecimal) {
        filtersController.setPrices(CurrentMinMaxPrice(minPrice, maxPrice))
    }

    /**
     * Seekbar moves only update the graph, which writes the filters once the handles rest.
     */
    override fun setCurrentSeekBarValues(newMin: Double, newMax: Double) {
        priceGraphController.onChange(newMin, newMax)
    }
}
