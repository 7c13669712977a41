/*
 * Maps payout entity kinds to their API strings and back; the companion lookup feeds the custom
 * serializer, so unrecognised strings decode as UNKNOWN rather than failing.
 */
package com.galrotro.domain.common.model.payouts

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PayoutMethodEntityType.Companion.PayoutMethodEntityTypeSerializer::class)
public enum class PayoutMethodEntityType(
    override val apiValue: String
) : ApiEnum<PayoutMethodEntityType> {
    INDIVIDUAL("individual"),
    BUSINESS("business"),
    /**
     * UNKNOWN still has the API string "unknown", so encoding it writes that value.
     */
    UNKNOWN("unknown")
    ;

    public companion object {
        /**
         * Exact, case-sensitive match over all entries: "business" gives BUSINESS, while
         * "Business" or "corporate" falls back to UNKNOWN.
         */
        public fun getEnumForValue(apiName: String): PayoutMethodEntityType =
            values().find { it.apiValue == apiName } ?: UNKNOWN

        internal object PayoutMethodEntityTypeSerializer : ApiEnumSerializer<PayoutMethodEntityType>(
            PayoutMethodEntityType::getEnumForValue,
            PayoutMethodEntityType::class,
        )
    }
}
