/*
 * Builds one display string from a list of text pieces inside Compose, joined with no separator.
 * The result is cached with remember, so it is rebuilt only when the list, the locale or the
 * looked-up labels change. Both variants format dates through BrowseFormattedText.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.browse.presentation.isoLocalFormat
import com.galrotro.domain.common.model.browse.FormattedTextElement
import kotlinx.collections.immutable.ImmutableList
import java.util.Calendar

@Composable
internal fun ImmutableList<TextRes>.formattedText(): String {
    // The labels are looked up here, outside remember, because stringResource is a composable
    // call; passing them as keys rebuilds the text when the resources change.
    val tonightLabel = stringResource(R.string.browse_date_tonight)
    val tomorrowLabel = stringResource(R.string.browse_date_tomorrow)
    val locale = LocalLocale.current.platformLocale
    return remember(this, tonightLabel, tomorrowLabel, locale) {
        // One Calendar instance is created per rebuild and shared by every element's interpret
        // call.
        val calendar = Calendar.getInstance()
        joinToString(separator = "") { textRes ->
            textRes.interpret(
                resolver = Resolver { id ->
                    when (id) {
                        // Only these two ids can be resolved; any other id an element asks for
                        // throws IllegalArgumentException during composition.
                        R.string.browse_date_tonight -> tonightLabel
                        R.string.browse_date_tomorrow -> tomorrowLabel
                        else -> throw IllegalArgumentException("Missing string resource ID: $id")
                    }
                },
                formatter = PatternFormatter { pattern, date, loc ->
                    BrowseFormattedText.format(date, pattern, loc)
                },
                calendar = calendar,
                locale = locale,
            )
        }
    }
}

/**
 * Joins feed text elements into one line. Dates are read in the ISO wall-clock form the mappers
 * write and shown in their own pattern; prices have already been turned into text by the reducer,
 * so a Currency or Unknown element left here adds nothing.
 */
@JvmName("formattedElementsText")
@Composable
internal fun ImmutableList<FormattedTextElement>.formattedText(): String {
    val locale = LocalLocale.current.platformLocale
    return remember(this, locale) {
        // If reading a Date element's datetime throws, that piece becomes an empty string instead
        // of failing the whole line.
        joinToString(separator = "") { element ->
            when (element) {
                is FormattedTextElement.Text -> element.text
                is FormattedTextElement.Date -> runCatching { isoLocalFormat.get()!!.parse(element.datetime) }
                    .getOrNull()
                    ?.let { BrowseFormattedText.format(it, element.format, locale) }
                    .orEmpty()
                is FormattedTextElement.Currency, FormattedTextElement.Unknown -> ""
            }
        }
    }
}
