package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.pricing.PricingOptionEntity

public object PricingOptionDefaults {

    /**
     * Determines the pricing option default used for an individual event only
     */
    public val onEventScreen: (Event) -> PricingOptionEntity = { event -> PricingOptionEntityOnEventScreen(event) }

    /**
     * The performer, venue and browse defaults all point at this one lambda, so changing it
     * changes all three.
     */
    private val beforeEventScreen: (Event) -> PricingOptionEntity = { event -> PricingOptionEntityBeforeEventScreen(event) }

    /**
     * Determines the pricing option default used for a performer only
     */
    public val onPerformerScreen: (Event) -> PricingOptionEntity = beforeEventScreen

    /**
     * Determines the pricing option default used for a venue only
     */
    public val onVenueScreen: (Event) -> PricingOptionEntity = onPerformerScreen

    /**
     * Determines the global pricing option default that will be used for all events
     */
    public val onBrowse: (Event) -> PricingOptionEntity = onVenueScreen
}

private class PricingOptionEntityBeforeEventScreen(event: Event) : PricingOptionEntity {
    /**
     * Only the global flag counts here, and false gives null, meaning no default.
     */
    override val pricingOptionDefault: PricingOption? = when (event.displayConfig.globalAllInPricingDefault) {
        true -> PricingOption.AIP
        else -> null
    }
}

private class PricingOptionEntityOnEventScreen(event: Event) : PricingOptionEntity {
    /**
     * The value is fixed when the object is built. Any of the three flags gives AIP. For example,
     * with global and event page false but listing detail true, the event screen defaults to AIP
     * while performer, venue and browse get null.
     */
    override val pricingOptionDefault: PricingOption? = when {
        event.displayConfig.globalAllInPricingDefault ||
                event.displayConfig.eventPageAllInPricingDefault -> PricingOption.AIP
        event.displayConfig.listingDetailAllInPricingDefault -> PricingOption.AIP
        else -> null
    }
}
