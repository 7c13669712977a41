/*
 * Builds subtitle element lists for browse items. String.asPart wraps text as a SubtitlePart, and
 * subtitleOf joins parts, skipping nulls.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.FormattedTextElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// One formatter per thread, as SimpleDateFormat is not thread-safe.
@JvmField
internal val isoLocalFormat: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial {
    // The pattern has no zone field, so dates are written as local wall-clock time in the
    // formatter's default zone.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
}

internal fun asDateElement(type: String, date: Date): FormattedTextElement.Date =
    FormattedTextElement.Date(
        datetime = isoLocalFormat.get()!!.format(date),
        format = type,
    )

internal fun String.asPart(separator: String = " · "): SubtitlePart = SubtitlePart(
    elements = listOf(FormattedTextElement.Text(text = this)),
    separator = separator
)

internal fun subtitleOf(vararg parts: SubtitlePart?): List<FormattedTextElement> = buildList {
    parts.filterNotNull().forEach { part ->
        if (isNotEmpty()) {
            part.separator?.let { add(FormattedTextElement.Text(text = it)) }
        }
        addAll(part.elements)
    }
}
