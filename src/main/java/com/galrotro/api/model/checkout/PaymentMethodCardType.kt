package com.galrotro.api.model.checkout

import kotlinx.serialization.Serializable

/**
 * The card brands a payment method can have. Parcels and intents carry a brand by its name or
 * ordinal, so the constants keep this order.
 */
@Serializable
enum class PaymentMethodCardType {
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    DISCOVER;

    companion object {
        /**
         * Tells the brand from the leading digits of a card [number] (spaces and dashes are
         * ignored); null when no brand matches.
         */
        @JvmStatic
        fun getCardType(number: String): PaymentMethodCardType? {
            val digits = number.filter { it.isDigit() }
            val prefix2 = digits.take(2).toIntOrNull() ?: return null
            val prefix4 = digits.take(4).toIntOrNull() ?: -1
            val prefix6 = digits.take(6).toIntOrNull() ?: -1
            return when {
                digits.startsWith("4") -> VISA
                prefix2 in 51..55 || prefix4 in 2221..2720 -> MASTERCARD
                prefix2 == 34 || prefix2 == 37 -> AMERICAN_EXPRESS
                digits.startsWith("6011") || prefix2 == 65 || digits.take(3).toInt() in 644..649 ||
                    prefix6 in 622126..622925 -> DISCOVER
                else -> null
            }
        }
    }
}
