package com.galrotro.maps.util

import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.helper.PricingOption

/**
 * The saved sort method and pricing option that listing filters start from and write back to.
 */
interface UserPreferenceDelegate {
    var listingSortMethod: ListingSortMethod
    var pricingOption: PricingOption
}
