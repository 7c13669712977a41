/*
 * Connects the price view to two controllers. Seekbar values go to the price graph controller.
 * When prices are committed, both BigDecimals are wrapped in CurrentMinMaxPrice and passed to the
 * filters controller.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.pricegraph.PriceGraphController
import java.math.BigDecimal

/**
 * Seekbar moves only update the graph; the filters change only when setPrices is called.
 */
internal class GAListingFiltersViewPriceGraphListener(
    private val priceGraphController: PriceGraphController,
    private val filtersController: HybridListingFiltersController,
) : ListingFiltersPriceView.Listener {

    /**
     * The Double values go to onChange unconverted, in min, max order.
     */
    override fun setCurrentSeekBarValues(minPossiblePrice: Double, maxPossiblePrice: Double) {
        priceGraphController.onChange(
            minPossiblePrice,
            maxPossiblePrice,
        )
    }

    override fun setPrices(minPrice: BigDecimal, maxPrice: BigDecimal) {
        filtersController.setPrices(CurrentMinMaxPrice(minPrice, maxPrice))
    }
}
