package com.galrotro.formatting.number.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats an amount in the given currency.
 */
public typealias CurrencyFormatter = (Number, CurrencyCode) -> String

private const val DECIMAL_FRACTION_DIGITS = 2

/**
 * Remembers a currency formatter with at most [precision] fraction digits in [currencyLocale].
 * With [withDecimals] the amount always shows cents, whatever [precision] says. A null currency
 * keeps the locale's own currency and a null amount gives an empty text.
 */
@Composable
public fun currencyFormatter(
    precision: Int = DECIMAL_FRACTION_DIGITS,
    currencyLocale: Locale = Locale.getDefault(),
    withDecimals: Boolean = false,
): State<(Number?, CurrencyCode?) -> String> {
    val fractionDigits = if (withDecimals) DECIMAL_FRACTION_DIGITS else precision
    return remember(fractionDigits, currencyLocale) {
        derivedStateOf {
            { number: Number?, code: CurrencyCode? ->
                // The currency can differ between calls, so the NumberFormat is built per call.
                number?.let {
                    CurrencyFormatting.createCurrencyFormatter(fractionDigits, code, currencyLocale).format(it)
                }.orEmpty()
            }
        }
    }
}

/**
 * Remembers a formatter for amounts in [currencyCode] with cents, e.g. "$12.50".
 */
@Composable
public fun decimalCurrencyFormatter(
    currencyCode: CurrencyCode = CurrencyCode.USD,
): State<(Number) -> String> {
    val locale = Locale.getDefault()
    return remember(currencyCode, locale) {
        val formatter = CurrencyFormatting.createCurrencyFormatter(DECIMAL_FRACTION_DIGITS, currencyCode, locale)
        derivedStateOf { { number: Number -> formatter.format(number) } }
    }
}

/**
 * Remembers a formatter for amounts in [currencyCode] without cents, e.g. "$12".
 */
@Composable
public fun noDecimalCurrencyFormatter(
    currencyCode: CurrencyCode = CurrencyCode.USD,
): State<(Number) -> String> {
    val locale = Locale.getDefault()
    return remember(currencyCode, locale) {
        val formatter = CurrencyFormatting.newNoDecimalCurrencyFormatter(currencyCode)
        derivedStateOf { formatter }
    }
}

/**
 * Remembers a formatter for amounts in [currencyCode] that uses the World English currency symbol.
 */
@Composable
public fun qualifiedCurrencyFormatter(
    currencyCode: CurrencyCode,
    showCents: Boolean = false,
): State<(Number) -> String> {
    val locale = Locale.getDefault()
    return remember(currencyCode, showCents, locale) {
        val formatter = CurrencyFormatting.newQualifiedCurrencyFormatter(currencyCode, showCents)
        derivedStateOf { formatter }
    }
}

/**
 * Remembers a formatter for the amount alone, with cents but without the localized currency
 * symbol, e.g. "1,234.50".
 */
@Composable
public fun decimalWithoutLocalizedCurrencyFormatter(): State<(Number) -> String> =
    numberFormatter(minFractionDigits = DECIMAL_FRACTION_DIGITS, maxFractionDigits = DECIMAL_FRACTION_DIGITS)

/**
 * Remembers a formatter for the amount alone, without cents and without the localized currency
 * symbol, e.g. "1,234".
 */
@Composable
public fun noDecimalWithoutLocalizedCurrencyFormatter(): State<(Number) -> String> =
    numberFormatter(minFractionDigits = 0, maxFractionDigits = 0)

/**
 * Remembers a grouped number formatter without fraction digits, e.g. 1234.6 gives "1,235".
 */
@Composable
public fun noDecimalNumberFormatter(): State<(Number) -> String> =
    numberFormatter(minFractionDigits = 0, maxFractionDigits = 0)

@Composable
private fun numberFormatter(
    minFractionDigits: Int,
    maxFractionDigits: Int,
): State<(Number) -> String> {
    val locale = Locale.getDefault()
    return remember(minFractionDigits, maxFractionDigits, locale) {
        val formatter = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = minFractionDigits
            maximumFractionDigits = maxFractionDigits
            isGroupingUsed = true
        }
        derivedStateOf { { number: Number -> formatter.format(number) } }
    }
}
