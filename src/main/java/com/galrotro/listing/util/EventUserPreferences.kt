/*
 * Declares two mutable, nullable properties, a listing sort method and a pricing option, for
 * implementers.
 */
package com.galrotro.listing.util

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption

interface EventUserPreferences {
    var listingSortMethod: ListingSortMethod?
    var pricingOption: PricingOption?
}
