/*
 * Price formatting helpers and a struck-through price composable. currencyFormatter picks a
 * formatter State from two flags. formattedPriceForCurrency applies that formatter to a price
 * inside remember, so the string is rebuilt only when the formatter or the price changes.
 * priceFormattedForVenueCountry chooses between two formatters supplied by the caller, and
 * StrikethroughPrice draws text with a diagonal line over it.
 */
package com.galrotro.android.pricing.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import com.galrotro.formatting.number.compose.noDecimalCurrencyFormatter
import com.galrotro.formatting.number.compose.qualifiedCurrencyFormatter
import java.math.BigDecimal

object PricingComposables {

  /**
   * Formats a price for the venue's country: venues in Canada (any letter case) get the bare amount
   * inside the Canadian price string, all others the currency formatter.
   */
  @JvmStatic
  @Composable
  fun priceFormattedForVenueCountry(
    venueCountry: String?,
    price: BigDecimal,
    currencyFormatter: (Number) -> String,
    withoutLocalizedCurrencyFormatter: (Number) -> String,
  ): String = if ("canada".equals(venueCountry, ignoreCase = true)) {
    // A null venue country fails the equals check and takes the else branch with the regular
    // formatter.
    stringResource(R.string.sg_price_in_canadian_dollars, withoutLocalizedCurrencyFormatter(price))
  } else {
    currencyFormatter(price)
  }

  /**
   * Returns the formatter for [currencyCode]: the qualified one when [isPriceRounded] is set, the decimal one when
   * [isFormatDecimalLocaleSpecific] is set, and the one without decimals otherwise.
   */
  @JvmStatic
  @Composable
  fun currencyFormatter(
    currencyCode: CurrencyCode,
    isPriceRounded: Boolean,
    isFormatDecimalLocaleSpecific: Boolean
  ): State<(BigDecimal) -> String> {

    // isPriceRounded is checked first, so when both flags are set the qualified formatter is used
    // and receives the decimal flag as its second argument.
    val formatter: State<(BigDecimal) -> String> = when {
      isPriceRounded -> qualifiedCurrencyFormatter(currencyCode, isFormatDecimalLocaleSpecific)
      isFormatDecimalLocaleSpecific -> decimalCurrencyFormatter(currencyCode)
      else -> noDecimalCurrencyFormatter(currencyCode)
    }

    return formatter
  }

  @JvmStatic
  @Composable
  fun formattedPriceForCurrency(
    price: BigDecimal,
    currency: CurrencyCode,
    isPriceRounded: Boolean
  ): String {
    // The decimal flag is fixed to false, so an unrounded price always uses the formatter without
    // decimals.
    val priceFormatter = PricingComposables.currencyFormatter(
      currencyCode = currency,
      isPriceRounded = isPriceRounded,
      isFormatDecimalLocaleSpecific = false
    )

    // Keyed on both the formatter value and the price, so a change to either recomputes the
    // string.
    return remember(priceFormatter.value, price) {
      priceFormatter.value.invoke(price)
    }
  }

  @Composable
  fun StrikethroughPrice(
    price: String,
    style: DesignSystemTypography.Style
  ) {
    Box {
      DesignSystemText(
        text = price,
        style = style,
        color = DesignSystemTypography.Color.Tertiary
      )

      // Read here rather than inside Canvas because the theme colors are a composable read, and
      // the draw block is not composable.
      val textColor = DesignSystemTheme.colors.textTertiary

      // matchParentSize sizes the canvas to the box, which is sized by the text, so the line spans
      // the text bounds.
      Canvas(modifier = Modifier.matchParentSize()) {
        val strokeWidth = 2.dp.toPx()

        // Runs from the bottom-left to the top-right corner, inset by the stroke width at each
        // end. For example, a 100 by 20 px box with a stroke of 4 px gives a line from (4, 16) to
        // (96, 4).
        drawLine(
          strokeWidth = strokeWidth,
          color = textColor,
          start = Offset(strokeWidth, size.height - strokeWidth),
          end = Offset(size.width - strokeWidth, strokeWidth)
        )
      }
    }
  }
}
