/*
 * Holds the toolbar state: event and seller mode pick the pricing option, and both Async fields
 * await effect results.
 */
package com.galrotro.event.presentation.toolbar

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.presentation.Async

data class Model(
    val event: Event,
    val isSellerMode: Boolean,
    val selection: Async<Long?, Throwable>,
    val pricingOption: Async<PricingOption, Throwable>,
)
