/*
 * Formats a date with a caller-given pattern and locale, using a fixed pattern as fallback.
 */
package com.galrotro.android.browse.view

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object BrowseFormattedText {
    fun format(
        date: Date,
        dateFormat: String,
        locale: Locale,
    ): String {
        return try {
            SimpleDateFormat(dateFormat, locale).format(date)
        } catch (e: IllegalArgumentException) {
            // Reached when SimpleDateFormat rejects the given pattern as malformed.
            SimpleDateFormat("EEE, MMM d, yyyy, h:mma", locale).format(date)
        }
    }
}
