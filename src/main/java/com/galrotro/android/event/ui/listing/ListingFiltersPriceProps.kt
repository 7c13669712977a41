/*
 * Models the three price filter states: loading, no listings, or preformatted min, max and average
 * prices with histogram data.
 */
package com.galrotro.android.event.ui.listing

import com.galrotro.pricegraph.PriceHistogramProps

sealed interface ListingFiltersPriceProps {

    data object Loading : ListingFiltersPriceProps

    data object NoListings : ListingFiltersPriceProps

    data class Prices(
        val minPrice: String,
        val maxPrice: String,
        val averagePrice: String,
        val histogram: PriceHistogramProps,
    ) : ListingFiltersPriceProps
}
