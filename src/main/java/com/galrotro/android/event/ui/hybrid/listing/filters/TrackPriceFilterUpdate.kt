/*
 * Tracking update that writes the price choice and both price bounds into the listings filter in
 * place, then returns that same filter object.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.java.tracker.TsmEventListingsFilter
import java.math.BigDecimal

internal class TrackPriceFilterUpdate(
    private val newChoice: TsmEnumEventListingsPriceFilterChoice,
    private val lowerBound: BigDecimal?,
    private val upperBound: BigDecimal?
) : Function1<TsmEventListingsFilter, TsmEventListingsFilter> {

    override fun invoke(filter: TsmEventListingsFilter): TsmEventListingsFilter {
        return filter.apply {
            price_filter_choice = newChoice
            // Null bounds are written as null as well, so leaving out a bound replaces any value
            // the filter held before.
            price_lower = lowerBound
            price_upper = upperBound
        }
    }
}
