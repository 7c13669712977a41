/*
 * Stateless function that joins a pricing option and an event into a Pair, for use as a
 * two-argument combiner.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.PricingOption

internal object PricingOptionEventPair : Function2<PricingOption, Event, Pair<PricingOption, Event>> {
    override fun invoke(pricingOption: PricingOption, event: Event): Pair<PricingOption, Event> {
        return Pair(pricingOption, event)
    }
}
