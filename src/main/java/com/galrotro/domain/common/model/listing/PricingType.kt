/*
 * Maps pricing type strings to enum constants, with any unrecognized string mapped to UNKNOWN.
 * Serialization goes through a custom serializer built on that lookup.
 */
package com.galrotro.domain.common.model.listing

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

/**
 * The pricing strategy type
 */
@Serializable(with = PricingType.Companion.PricingTypeSerializer::class)
public enum class PricingType(override val apiValue: String) : ApiEnum<PricingType> {
    STATIC(apiValue = "static"),
    SMART_PRICING(apiValue = "smart_pricing"),
    UNKNOWN(apiValue = "unknown");

    /**
     * Returns the API string, so SMART_PRICING prints as smart_pricing.
     */
    override fun toString(): String = apiValue

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "Static" yields UNKNOWN.
         */
        public fun getEnumForValue(apiValue: String): PricingType =
            entries.find { it.apiValue == apiValue } ?: UNKNOWN

        public object PricingTypeSerializer : ApiEnumSerializer<PricingType>(
            ::getEnumForValue,
            PricingType::class
        )
    }
}
