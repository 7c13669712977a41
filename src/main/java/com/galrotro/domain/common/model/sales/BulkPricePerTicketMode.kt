/*
 * Maps the API's bulk price-per-ticket mode strings to enum constants, and supplies the serializer
 * named in the @Serializable annotation, which is built from getEnumForValue so that unmatched
 * strings resolve to UNKNOWN.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import com.galrotro.domain.common.model.ApiEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BulkPricePerTicketMode.Companion.BulkPricePerTicketModeSerializer::class)
enum class BulkPricePerTicketMode(override val apiValue: String) : ApiEnum<BulkPricePerTicketMode> {
    PAYOUT_AMOUNT(SerialNames.PAYOUT_AMOUNT),
    BASE_PRICE(SerialNames.BASE_PRICE),
    UNKNOWN(SerialNames.UNKNOWN);

    companion object {
        fun getEnumForValue(apiName: String?): BulkPricePerTicketMode {
            // Scans the constants comparing apiValue exactly; for example "base-price" gives
            // BASE_PRICE, while null or an unlisted string such as "Base-Price" falls back to
            // UNKNOWN.
            return values().firstOrNull { it.apiValue == apiName } ?: UNKNOWN
        }

        /**
         * Passes the lookup function and the enum class to ApiEnumSerializer.
         */
        object BulkPricePerTicketModeSerializer : ApiEnumSerializer<BulkPricePerTicketMode>(
            BulkPricePerTicketMode.Companion::getEnumForValue,
            BulkPricePerTicketMode::class
        )

        private object SerialNames {
            const val PAYOUT_AMOUNT = "payout-amount"
            const val BASE_PRICE = "base-price"
            const val UNKNOWN = "unknown"
        }
    }
}
