/*
 * Models formatted text as a closed set of pieces: unknown, plain text, a date with its format
 * string, or a currency amount. Currency stores integer cents and exposes them as two-decimal
 * BigDecimal prices through the pricing interface. ofMajorUnits goes the other way, building a
 * Currency from BigDecimal prices.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.model.pricing.PricingOptionEntityWithValue

import java.math.BigDecimal

sealed interface FormattedTextElement {
    data object Unknown : FormattedTextElement

    data class Text(val text: String) : FormattedTextElement

    data class Date(val datetime: String, val format: String) : FormattedTextElement

    data class Currency(
        val amountCents: Int,
        val amountExcludingFeesCents: Int?,
        val currency: String,
    ) : FormattedTextElement, PricingOptionEntityWithValue {
        override val allInPrice: BigDecimal
            get() = amountCents.toMajorUnits()

        override val basePrice: BigDecimal?
            get() = amountExcludingFeesCents?.toMajorUnits()

        companion object {
            private const val MINOR_UNIT_SCALE = 2

            // Shifts two decimal places and then drops any remaining fraction without rounding, so
            // 12.345 becomes 1234.
            private fun BigDecimal.toMinorUnits(): Int {
                return movePointRight(MINOR_UNIT_SCALE).toInt()
            }

            /** Falls back to the base price when no all-in price is given; null when neither is. */
            fun ofMajorUnits(
                allInPrice: BigDecimal?,
                basePrice: BigDecimal?,
                currency: String,
            ): Currency? {
                // When allInPrice is null and basePrice is 5.00, both cent fields become 500.
                val allIn = allInPrice ?: basePrice ?: return null

                return Currency(
                    amountCents = allIn.toMinorUnits(),
                    amountExcludingFeesCents = basePrice?.toMinorUnits(),
                    currency = currency,
                )
            }
        }

        private fun Int.toMajorUnits(): BigDecimal {
            // Turns integer cents into a scale-2 value, so 1234 becomes 12.34.
            return BigDecimal(this@toMajorUnits).movePointLeft(MINOR_UNIT_SCALE)
        }
    }
}
