package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.pricing.PricingOption

/**
 * The user's stored choices for the event screen. Writing the pricing option persists how prices
 * are shown (all-in or base) for later events; null clears the choice.
 */
public interface EventUserPreferences {
    public fun setPricingOption(pricingOption: PricingOption?)
}
