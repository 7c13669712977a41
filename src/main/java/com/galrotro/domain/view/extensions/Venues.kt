/*
 * Formats a price by venue country: a case-insensitive "canada" gets a number without currency
 * placed into the price_for_canadian_event string, and any other country gets the plain currency
 * format.
 */
package com.galrotro.domain.view.extensions

import android.content.Context

import com.galrotro.android.R

import com.galrotro.android.utilities.CurrencyFormatting

import java.math.BigDecimal

object Venues {
    fun formatPriceForVenueCountry(context: Context, country: String?, price: BigDecimal?, withDecimal: Boolean): String {
        // Calling equals on the literal keeps this null-safe, so a null country takes the
        // non-Canada branches.
        return if ("canada".equals(country, ignoreCase = true)) {
            val priceFormatted = if (withDecimal) {
                CurrencyFormatting.decimalWithoutLocalizedCurrency.get()!!.format(price)
            } else {
                CurrencyFormatting.noDecimalWithoutLocalizedCurrency.get()!!.format(price)
            }
            context.getString(R.string.price_for_canadian_event, priceFormatted)
        } else if (withDecimal) {
            CurrencyFormatting.getDecimalCurrencyFormat().format(price)
        } else {
            CurrencyFormatting.getNoDecimalCurrencyFormat().format(price)
        }
    }
}
