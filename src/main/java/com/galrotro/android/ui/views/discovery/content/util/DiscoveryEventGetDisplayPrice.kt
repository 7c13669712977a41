/*
 * Computes a discovery event's display price by passing its lowest-price pricing option and its
 * browse defaults to GetDisplayPriceLogic.
 */
package com.galrotro.android.ui.views.discovery.content.util

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import java.math.BigDecimal

/**
 * Get the display price for a discovery event.
 */
fun GetDisplayPriceLogic.getDiscoveryEventDisplayPrice(event: Event): BigDecimal {
    // These are the browse-context pricing defaults built for this event.
    val defaultPricing = PricingOptionDefaults.onBrowse.invoke(event)

    // The `!!` throws NullPointerException if no price results.
    return getDisplayPrice(
        event.stats.lowestPriceOrNullIfZeroPricingOptionEntity,
        defaultPricing
    )!!
}
