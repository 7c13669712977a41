package com.galrotro.domain.common.model.pricing

/**
 * Something shown with a price whose display option may be preset; null means no default.
 */
interface PricingOptionEntity {
    val pricingOptionDefault: PricingOption?
}
