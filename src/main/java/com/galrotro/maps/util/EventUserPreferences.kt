/*
 * Declares read-write settings for the pricing option and the listing sort method.
 */
package com.galrotro.maps.util

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption

interface EventUserPreferences {
    var pricingOption: PricingOption
    var listingSortMethod: ListingSortMethod
}
