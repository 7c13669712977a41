/*
 * Sets the primary or resale choice on the listings filter from a toggle, mutating and returning
 * the passed filter object.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEventListingsFilter

internal class ResaleToggleFilterUpdate(private val isChecked: Boolean) : (TsmEventListingsFilter) -> TsmEventListingsFilter {
    override fun invoke(filters: TsmEventListingsFilter): TsmEventListingsFilter {
        return filters.also { f ->
            f.primary_resale_choice = if (isChecked) {
                TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
            } else {
                TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
            }
        }
    }
}
