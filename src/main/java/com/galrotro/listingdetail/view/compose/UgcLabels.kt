/*
 * Builds the seat label of a fan post from section, row and optional seat numbers, joining the
 * parts through string resources. Blank pieces drop out, and null is returned when nothing is
 * left.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import java.util.Locale

/**
 * Builds a seat label from the section, row and seat numbers.
 *
 * The caller decides whether detailed seat numbers should be shown. When disabled, the returned
 * label omits the seat-number part and only includes the section or row.
 */
@Composable
internal fun buildUgcRowSeatLabel(
    section: String?,
    row: String,
    seatFrom: String,
    seatTo: String,
    includeDetailedSeatNumbers: Boolean,
): String? {
    // A blank row counts as missing. The row is uppercased with Locale.ROOT, so "a" becomes "A" on
    // any device locale.
    val normalizedRow = row.takeIf { it.isNotBlank() }
    val formattedRow = normalizedRow?.let {
        stringResource(
            R.string.listing_detail_selected_row,
            it.uppercase(Locale.ROOT)
        )
    }

    // The section is only checked for null and is used as given. A blank row leaves the section
    // alone, and a null section leaves the formatted row alone.
    val sectionAndRowLabel = when {
        section != null && formattedRow != null -> {
            stringResource(
                R.string.listing_detail_section_row_format,
                section,
                formattedRow,
            )
        }

        section != null -> section
        else -> formattedRow
    }

    if (!includeDetailedSeatNumbers) {
        return sectionAndRowLabel
    }

    val normalizedSeatFrom = seatFrom.takeIf { it.isNotBlank() }
    val normalizedSeatTo = seatTo.takeIf { it.isNotBlank() }
    // A seat label needs both ends. Equal ends such as "14" and "14" give one seat, while "14" and
    // "15" give a range.
    val seatLabel = if (normalizedSeatFrom != null && normalizedSeatTo != null) {
        if (normalizedSeatFrom == normalizedSeatTo) {
            stringResource(R.string.listing_detail_selected_seat, normalizedSeatFrom)
        } else {
            stringResource(R.string.listing_detail_selected_seats, normalizedSeatFrom, normalizedSeatTo)
        }
    } else {
        null
    }

    // The result is null only when the section is null, the row is blank and a seat end is
    // missing.
    return when {
        sectionAndRowLabel != null && seatLabel != null -> {
            stringResource(
                R.string.listing_detail_section_row_format_dot_separator,
                sectionAndRowLabel,
                seatLabel,
            )
        }

        sectionAndRowLabel != null -> sectionAndRowLabel
        else -> seatLabel
    }
}
