/*
 * Writes the chosen quantity into the listings filter, mutating and returning the same filter
 * object.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEventListingsFilter

internal class QuantityFilterUpdate(private val quantity: Int) : (TsmEventListingsFilter) -> TsmEventListingsFilter {
    override fun invoke(filters: TsmEventListingsFilter): TsmEventListingsFilter {
        return filters.also { f ->
            f.quantity = quantity.toLong()
        }
    }
}
