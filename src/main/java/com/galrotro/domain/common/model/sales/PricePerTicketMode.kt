/*
 * Models how a per-ticket price is expressed, as three fixed singletons plus an Unknown class that
 * keeps any other name.
 */
package com.galrotro.domain.common.model.sales

sealed class PricePerTicketMode(val serializedName: String) {
    object ShownPrice : PricePerTicketMode(serializedName = "selling-price")

    object PayoutAmount : PricePerTicketMode(serializedName = "payout-amount")

    object BasePrice : PricePerTicketMode(serializedName = "base-price")

    class Unknown(serializedName: String) : PricePerTicketMode(serializedName = serializedName)

    companion object {
        /**
         * Null or unmatched names yield a new Unknown, with null becoming an empty name; Unknown
         * is not a data class, so instances compare by identity.
         */
        @JvmStatic
        fun fromSerializedName(serializedName: String?): PricePerTicketMode {
            return when (serializedName) {
                PayoutAmount.serializedName -> PayoutAmount
                ShownPrice.serializedName -> ShownPrice
                BasePrice.serializedName -> BasePrice
                else -> Unknown(serializedName ?: "")
            }
        }
    }
}
