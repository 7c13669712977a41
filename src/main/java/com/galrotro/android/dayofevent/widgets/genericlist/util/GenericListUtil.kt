/*
 * Joins a list of title parts into one styled text. Each part becomes a string from its text,
 * money or date field, and is coloured over its full length when it has a color. Parts with none
 * of these fields add nothing.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.galrotro.domain.common.model.widgets.WidgetsResponse

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

fun List<WidgetsResponse.Widget.GenericList.Title>.toDisplayString(): SpannableStringBuilder {
    return fold(SpannableStringBuilder("")) { base, text ->
        // Plain text wins over money, which wins over a date
        val string = when {
            text.text != null -> text.text
            text.money != null -> {
                // Uses the device locale for the symbol position and grouping, but the part's own
                // currency code, with no fraction digits: 1234.6 in USD under a US locale shows as
                // $1,235.
                val moneyFormat = NumberFormat.getCurrencyInstance().apply {
                    this.currency = Currency.getInstance(text.money!!.currencyCode)
                    maximumFractionDigits = 0
                    isGroupingUsed = true
                }
                moneyFormat.format(text.money!!.value)
            }
            text.date != null -> SimpleDateFormat(text.date!!.format, Locale.getDefault()).format(text.date!!.value)
            else -> null
        }

        val toAppend = string?.let { SpannableString(string) }?.apply {
            text.color?.let { color ->
                setSpan(
                    ForegroundColorSpan(android.graphics.Color.parseColor(color.value)),
                    0,
                    string.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // A part with no value leaves the builder as it is. The same builder is appended to and
        // carried through every step, so the parts join with no separator between them.
        toAppend?.let { base.append(it) } ?: base
    }
}
