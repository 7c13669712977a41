package com.galrotro.domain.common.model.event

/**
 * True when the event page shows all-in prices (fees included) before checkout, as the event's
 * display config sets by default.
 */
val Event.allInPriceBeforeCheckout: Boolean
    get() = displayConfig?.eventPageAllInPricingDefault == true
