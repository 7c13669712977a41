/*
 * Shows a numeric input string as a formatted price and maps cursor positions between the raw and
 * displayed text. If the text does not parse as a BigDecimal, it is shown unchanged. The
 * composable builds a zero-precision currency formatter and recreates the transformation when the
 * formatter or currency changes.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.galrotro.domain.common.model.core.CurrencyCode
import java.util.Locale

/**
 * Formats a numeric text as a price for display, mapping cursor offsets between the raw and formatted text.
 */
@Deprecated("")
public class PriceVisualTransformation(
    private val priceFormatter: CurrencyFormatter,
    private val countryCode: CurrencyCode,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        var formattedText = text.text.toBigDecimalOrNull()?.let {
            priceFormatter(it, countryCode)
        } ?: text.text

        return TransformedText(
            AnnotatedString(formattedText),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Drops leading zeros but keeps a lone zero, so "007" becomes "7" and "0"
                    // stays "0".
                    val untouchedText = text.text.replaceFirst(Regex("^0+(?!$)"), "")
                    // Subtracts the dropped zeros from the offset, so offset 3 in "007" becomes 2.
                    val realOffset = offset - (text.text.length - untouchedText.length)
                    var touchedOffset = 0
                    // Starts at the first displayed character that occurs in the raw digits, which
                    // skips a currency prefix.
                    touchedOffset = formattedText
                        .indexOfFirst { char ->
                            untouchedText.contains(char)
                        }
                        .takeIf { it >= 0 }
                        ?: 0
                    var lengthCounter = realOffset

                    // Counts only characters that occur anywhere in the raw text, so separators
                    // are stepped over.
                    while (lengthCounter > 0 && touchedOffset < formattedText.length) {
                        if (untouchedText.contains(formattedText[touchedOffset])) {
                            lengthCounter--
                        }

                        touchedOffset++
                    }

                    if (touchedOffset > formattedText.length) {
                        touchedOffset = formattedText.length
                    }

                    return touchedOffset
                }

                override fun transformedToOriginal(offset: Int): Int {
                    val formattedTextLength = formattedText.length.coerceAtLeast(0)
                    val touchedOffset = if (offset > formattedTextLength) formattedTextLength else offset
                    // Subtracts the characters added by formatting, so raw "1000" shown as
                    // "$1,000" maps offset 6 to 4.
                    val untouchedOffset = touchedOffset - (formattedTextLength - text.text.length)

                    if (untouchedOffset < 0) return 0

                    return untouchedOffset
                }
            },
        )
    }
}

/**
 * Remembers a [PriceVisualTransformation] that shows prices in [currencyCode] without cents, in the
 * locale named by the [locale] language tag.
 */
@Suppress("DEPRECATION")
@Composable
public fun rememberPriceVisualTransformation(
    currencyCode: CurrencyCode,
    locale: String = Locale.getDefault().toLanguageTag(),
): VisualTransformation {
    val formatter = currencyFormatter(precision = 0, currencyLocale = Locale.forLanguageTag(locale))
    // Keyed on the formatter value, so a change of locale or formatter builds a new
    // transformation.
    return remember(formatter.value, currencyCode) {
        PriceVisualTransformation(formatter.value, currencyCode)
    }
}
