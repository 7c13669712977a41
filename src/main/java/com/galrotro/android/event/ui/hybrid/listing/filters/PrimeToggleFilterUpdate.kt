/*
 * Copies a toggle's checked state straight into the prime-only flag, mutating the passed filter
 * and returning that same object.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEventListingsFilter

internal class PrimeToggleFilterUpdate(private val checked: Boolean) : (TsmEventListingsFilter) -> TsmEventListingsFilter {
    override fun invoke(filters: TsmEventListingsFilter): TsmEventListingsFilter {
        return filters.also { f ->
            f.is_prime_only = checked
        }
    }
}
