/*
 * Sets the listings filter's promo code choice from a toggle, mutating and returning the passed
 * filter object.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventListingsPromocodeChoice
import com.galrotro.java.tracker.TsmEventListingsFilter

internal class PromoCodeToggleFilterUpdate(private val isChecked: Boolean) : (TsmEventListingsFilter) -> TsmEventListingsFilter {
    override fun invoke(filters: TsmEventListingsFilter): TsmEventListingsFilter {
        return filters.also { f ->
            f.promocode_choice = if (isChecked) {
                TsmEnumEventListingsPromocodeChoice.SUPPORTS_PROMO_CODE_ONLY
            } else {
                TsmEnumEventListingsPromocodeChoice.ALL
            }
        }
    }
}
