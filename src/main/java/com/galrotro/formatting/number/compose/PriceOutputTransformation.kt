package com.galrotro.formatting.number.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galrotro.domain.common.model.core.CurrencyCode
import java.util.Locale

@Suppress("MagicNumber")
@OptIn(ExperimentalFoundationApi::class)
internal class PriceOutputTransformation(
    private val isAvailable: Boolean,
    private val defaultText: String,
    private val onOutputTransform: (TextFieldBuffer) -> Unit,
): OutputTransformation {
    /**
     * This changes only what is displayed. When available, the shown text becomes defaultText
     * while textState keeps the typed value.
     */
    override fun TextFieldBuffer.transformOutput() {
        if (isAvailable) {
            replace(
                start = 0,
                end = this.length,
                text = defaultText,
            )
        } else {
            onOutputTransform(this)
        }
    }
}

/**
 * Input visual transformation is used to strip out all the non-digital characters, as well as the leading
 * zeroes from a price.
 *
 * [maxLength] by default is set to 10, to filter out the big values, you might want to change that value to 6, for example.
 */
@Composable
public fun rememberPriceInputTransformation(
    maxLength: Int = 10,
): InputTransformation {
    // The maxLength limit is chained after this cleanup, so it checks the digits-only text.
    return remember(maxLength) {
        object : InputTransformation {
            override fun TextFieldBuffer.transformInput() {
                val charSequence = this.asCharSequence()

                // Non-digits are counted first and then removed one at a time. Each removal shifts
                // the buffer, so the next index is searched again on the updated text.
                var nonDigitCharCounter = 0
                for (i in 0..charSequence.lastIndex) {
                    val c = charSequence[i]
                    if (!c.isDigit()) {
                        nonDigitCharCounter++
                    }
                }

                repeat(nonDigitCharCounter) {
                    val indexToRemove = charSequence.indexOfFirst { charSequence -> !charSequence.isDigit() }
                    replace(indexToRemove, indexToRemove + 1, "")
                }

                // Leading zeros go but a lone zero stays, e.g. "007" becomes "7" and "000" becomes
                // "0".
                while (charSequence.firstOrNull() == '0' && charSequence.length > 1) {
                    replace(0, 1, "")
                }

                // An empty field is shown as "0" rather than left blank.
                if (charSequence.isEmpty()) {
                    replace(0, 0, "0")
                }
            }
        }.maxLength(maxLength)
    }
}

/**
 * Remembers a price output transformation for the provided [CurrencyCode].
 * Optionally allows for formatting with decimals and a specific [Locale].
 *
 * @param currencyCode The currency code used for formatting.
 * @param showDecimals Whether to include decimal places in the formatted output. Defaults to `false`.
 * @param currencyLocale The [Locale] used for formatting. Defaults to the device's current locale.
 */
@Composable
public fun rememberPriceOutputTransformation(
    currencyCode: CurrencyCode,
    showDecimals: Boolean = false,
    currencyLocale: Locale = Locale.getDefault(),
): OutputTransformation {
    val currencyFormatter = currencyFormatter(
        precision = 0,
        currencyLocale = currencyLocale,
        withDecimals = showDecimals,
    )

    // Keyed on the formatter value, so a new formatter or currency yields a new transformation.
    // Text that is not a number, such as "", is shown unchanged.
    return remember(currencyFormatter.value, currencyCode) {
        object : OutputTransformation {
            override fun TextFieldBuffer.transformOutput() {
                val text = asCharSequence().toString()
                text.toBigDecimalOrNull()?.let { replace(0, length, currencyFormatter.value(it, currencyCode)) }
            }
        }
    }
}
