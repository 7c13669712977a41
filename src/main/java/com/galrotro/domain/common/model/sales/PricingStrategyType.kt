/*
 * Decodes the API's pricing strategy string into an enum through a companion serializer that calls
 * getEnumForValue; any string other than static or smart_pricing, including unknown itself,
 * becomes UNKNOWN.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Suppress("ktlint:standard:enum-entry-name-case")
@Serializable(with = PricingStrategyType.Companion.PricingStrategyTypeSerializer::class)
enum class PricingStrategyType(override val apiValue: String) : ApiEnum<BulkPricePerTicketMode> {
    STATIC(
        apiValue = "static",
    ),
    SMART_PRICING(
        apiValue = "smart_pricing",
    ),
    UNKNOWN(
        apiValue = "unknown",
    ),
    ;

    /**
     * (Usually) Valid values are:
     * - [SerialNames.STATIC]
     * - [SerialNames.SMART_PRICING]
     *
     * Any other value deserializes into [UNKNOWN].
     */
    companion object {
        /**
         * The entries above spell their apiValue as literals instead of using these constants, so
         * changing a name here does not change decoding.
         */
        @Suppress("ktlint:standard:property-naming")
        object SerialNames {
            const val STATIC = "static"
            const val SMART_PRICING = "smart_pricing"
            const val UNKNOWN = "unknown"
        }

        /**
         * Exact, case-sensitive match, so "SMART_PRICING" returns UNKNOWN.
         */
        fun getEnumForValue(apiName: String): PricingStrategyType {
            return entries.firstOrNull {
                it.apiValue == apiName
            } ?: UNKNOWN
        }

        /**
         * Wires getEnumForValue in as the decoding lambda.
         */
        object PricingStrategyTypeSerializer :
            ApiEnumSerializer<PricingStrategyType>(
                { getEnumForValue(it) },
                PricingStrategyType::class,
            )
    }
}
