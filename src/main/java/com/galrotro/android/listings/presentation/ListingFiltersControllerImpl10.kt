/*
 * Keeps a shared flag recording whether a (current, previous) pricing-option pair has ever
 * differed, and returns that flag.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.pricing.PricingOption
import kotlin.jvm.internal.Ref

internal class ListingFiltersControllerImpl10(val hasChangedFromDefault : Ref.BooleanRef) : (Pair<*, *>) -> Boolean {

    override fun invoke(pair: Pair<*, *>): Boolean {
        val pricingOption = pair.first as PricingOption
        val previous = pair.second as PricingOption

        // The flag latches: once true it stays true, and the !== check compares identity, so an
        // equal but separate instance counts as a change.
        if (!hasChangedFromDefault.element) hasChangedFromDefault.element = pricingOption !== previous
        return hasChangedFromDefault.element
    }
}
