/*
 * Binds PricingStrategyType to ApiEnumSerializer, handing it the companion's getEnumForValue
 * lookup and the enum's class.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnumSerializer

public object PricingStrategyTypeSerializer : ApiEnumSerializer<PricingStrategyType>(
    PricingStrategyType.Companion::getEnumForValue,
    PricingStrategyType::class,
)
