/*
 * Predicate that is true only for the AIP pricing option, for use in Rx chains.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.maps.helper.PricingOption
import io.reactivex.functions.Function

object AipOptionMatcher : Function<PricingOption, Boolean> {
    override fun apply(t: PricingOption) = PricingOption.AIP == t
}
