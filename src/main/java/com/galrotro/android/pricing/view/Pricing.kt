package com.galrotro.android.pricing.view

import android.content.Context
import com.galrotro.android.R
import java.math.BigDecimal

object Pricing {

    /**
     * Formats a price for the venue's country. Prices of venues in Canada are formatted
     * with the Canadian price string, all others with the given currency formatter.
     *
     * @param context Context for android localization (aka: translations and string formats)
     * @param venueCountry Country of the venue
     * @param price The price to format
     * @param currencyFormatter The currency formatter used for venues outside of Canada
     * @param withoutLocalizedCurrencyFormatter The formatter used for the price inside the Canadian price string
     */
    @JvmStatic
    fun formatPriceForVenueCountry(
        context: Context,
        venueCountry: String?,
        price: BigDecimal,
        currencyFormatter: (BigDecimal) -> String,
        withoutLocalizedCurrencyFormatter: (BigDecimal) -> String,
    ): String {
        // Case-insensitive full-name match: "Canada" or "CANADA" qualify, but "CA" does not. A
        // null country never matches, so it goes to currencyFormatter.
        val isCanada = "canada".equals(venueCountry, ignoreCase = true)

        return if (isCanada) {
            // Only the bare amount comes from the formatter, and the string resource wraps it.
            val priceValue = withoutLocalizedCurrencyFormatter(price)
            context.getString(R.string.sg_price_in_canadian_dollars, priceValue)
        } else {
            currencyFormatter(price)
        }
    }
}
