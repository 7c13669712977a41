package com.galrotro.listing.mapbox.event

import com.galrotro.domain.common.model.pricing.PricingOption
import kotlin.jvm.internal.Ref

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal class ListingFiltersControllerImplChangeCheck(
  private val hasChangedFromDefault: Ref.BooleanRef,
) : Function1<

        Pair<PricingOption, PricingOption>,
        Boolean> {
    /**
     * Once any pair differs by identity, the shared flag latches and every later pair passes, even
     * pairs whose options match again. Equal but distinct instances count as changed.
     */
    override fun invoke(pair: Pair<PricingOption, PricingOption>): Boolean {
        val first = pair.first
        val latest = pair.second
        return if (hasChangedFromDefault.element) {
            true
        } else if (first !== latest) {
            // we've determined the pricing option has changed, no need to continue
            hasChangedFromDefault.element = true

            // only allow it through if it has changed
            true
        } else {
            // otherwise, compare the value that was first emitted to everything after it
            false
        }

    }
}
