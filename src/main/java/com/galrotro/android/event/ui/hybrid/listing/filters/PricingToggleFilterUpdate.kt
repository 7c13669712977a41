/*
 * Sets the listings filter's fee choice from a toggle's checked state, changing the passed filter
 * in place and returning it.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventListingsFeeChoice
import com.galrotro.java.tracker.TsmEventListingsFilter

internal class PricingToggleFilterUpdate(private val isChecked: Boolean) : (TsmEventListingsFilter) -> TsmEventListingsFilter {
    override fun invoke(filters: TsmEventListingsFilter): TsmEventListingsFilter {
        // also returns its receiver, so the caller's own filter is mutated, not a copy.
        return filters.also { f ->
            f.fee_choice = if (isChecked) {
                TsmEnumEventListingsFeeChoice.SHOW_FEES
            } else {
                TsmEnumEventListingsFeeChoice.HIDE_FEES
            }
        }
    }
}
