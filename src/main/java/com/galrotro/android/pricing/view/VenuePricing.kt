/*
 * Formats a venue price. Canadian venues get the plain formatter's output inside the from_string
 * resource, and every other venue gets the currency formatter.
 */
package com.galrotro.android.pricing.view

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.pricing.R
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
public object VenuePricing {
  public fun formatPriceForVenueCountry(
    context: Context,
    venueCountry: String?,
    price: BigDecimal,
    currencyFormatter: (BigDecimal) -> String,
    withoutLocalizedCurrencyFormatter: (BigDecimal) -> String,
  ): String = when {
    // The match ignores case, so "Canada" also qualifies. A null venueCountry does not match and
    // uses the currency formatter.
    venueCountry.equals("canada", ignoreCase = true) -> {
      context.getString(R.string.from_string, withoutLocalizedCurrencyFormatter(price))
    }
    else -> currencyFormatter(price)
  }
}
