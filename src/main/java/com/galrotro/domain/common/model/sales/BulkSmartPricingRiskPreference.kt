/*
 * Maps the API's risk-preference strings to three levels, with a serializer built from
 * getEnumForValue so that strings outside the known set resolve to MEDIUM.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BulkSmartPricingRiskPreference.Companion.BulkSmartPricingRiskPreferenceSerializer::class)
enum class BulkSmartPricingRiskPreference(override val apiValue: String) : ApiEnum<BulkSmartPricingRiskPreference> {
    LOW(SerialNames.LOW),
    MEDIUM(SerialNames.MEDIUM),
    HIGH(SerialNames.HIGH),
    ;

    companion object {
        // Unknown API values fall back to MEDIUM
        fun getEnumForValue(apiName: String): BulkSmartPricingRiskPreference =
            entries.firstOrNull { it.apiValue == apiName } ?: MEDIUM

        object BulkSmartPricingRiskPreferenceSerializer :
            ApiEnumSerializer<BulkSmartPricingRiskPreference>(
                Companion::getEnumForValue,
                BulkSmartPricingRiskPreference::class,
            )

        object SerialNames {
            const val LOW = "low"
            /**
             * The wire value is "med", not "medium", so a received "medium" matches no entry and
             * still lands on MEDIUM only through the fallback.
             */
            const val MEDIUM = "med"
            const val HIGH = "high"
        }
    }
}
