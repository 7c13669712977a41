/*
 * Builds the display title of a ticket listing from raw section and row strings, preferring
 * explicit section and row names when they are non-empty. getListingTitle picks one of three
 * shapes (section only, section and row, or row only), reads the format strings from resources and
 * passes them as plain arguments to the two pretty-name helpers.
 */
package com.galrotro.android.listings.view

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.galrotro.android.R
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.Locale

object LegacyListingHelper {
    /**
     * A non-empty sectionName is returned unchanged; otherwise a null or empty section gives null,
     * and any other section is normalized and then either shown alone or wrapped in sectionFmt.
     */
    @VisibleForTesting
    fun getPrettySectionName(sectionName: String?, section: String?, sectionFmt: String, generalAdmissionText: String?): String? {
        if (sectionName.isNotNullOrEmpty()) {
            return sectionName
        }

        var prettySectionName = ""
        val sectionAndEmpty = section ?: ""
        if (sectionAndEmpty.isNotEmpty()) {
            // Example: "ga" in any letter case becomes generalAdmissionText, "floor1" becomes
            // "Floor1", and "a12" becomes "A12".
            var actualSection = if (sectionAndEmpty.equals("ga", ignoreCase = true)) {
                generalAdmissionText
            } else {
                if (sectionAndEmpty.length > 4) {
                    //uppercase the initial letter
                    "${sectionAndEmpty.substring(0, 1).uppercase(Locale.US)}${sectionAndEmpty.substring(1)}"
                } else {
                    sectionAndEmpty.uppercase(Locale.US)
                }
            }

            // A null general-admission text becomes empty and then goes through sectionFmt.
            if (actualSection == null) {
                actualSection = ""
            }

            // Text longer than four characters that does not start with a digit stands alone, e.g.
            // "Floor1"; short or digit-led values such as "A12" or "10001" go into sectionFmt.
            if (actualSection.length > 4 && !Character.isDigit(actualSection[0])) {
                prettySectionName = actualSection
            } else {
                prettySectionName = String.format(sectionFmt, actualSection)
            }

            return prettySectionName
        } else {
            return null
        }
    }

    /**
     * Rows of up to three characters are uppercased and put into rowFmt, so "aa" becomes rowFmt
     * with "AA"; longer rows only get a capital first letter and no format.
     */
    @VisibleForTesting
    fun getPrettyRowName(rowName: String?, row: String?, rowFmt: String): String? {
        return if (rowName.isNotNullOrEmpty()) {
            rowName
        } else {
            if (row.isNotNullOrEmpty()) {
                if (row!!.length <= 3) {
                    String.format(rowFmt, row.uppercase(Locale.US))
                } else {
                    "${row.substring(0, 1).uppercase(Locale.US)}${row.substring(1)}"
                }
            } else {
                null
            }
        }
    }

    fun getListingTitle(
        context: Context,
        isGeneralAdmission: Boolean,
        showSectionAndRow: Boolean,
        row: String?,
        rowName: String?,
        section: String?,
        sectionName: String?,
        format: String?,
    ): String? {
        // General admission or a missing row gives the section alone, which may be null.
        return if (isGeneralAdmission || row.isNullOrEmpty()) {
            val sectionFmt = context.getString(R.string.ticket_section_fmt)
            val GA = context.getString(R.string.ticket_general_admission)
            getPrettySectionName(sectionName, section, sectionFmt, GA)
        } else if (showSectionAndRow) {
            val sectionFmt = context.getString(R.string.ticket_section_fmt)
            val GA = context.getString(R.string.ticket_general_admission)
            val prettySectionName = getPrettySectionName(sectionName, section, sectionFmt, GA)

            val rowFmt = context.getString(R.string.ticket_row_fmt)
            val prettyRowName = getPrettyRowName(rowName, row, rowFmt)

            // A caller-supplied format overrides the resource one and receives the section and
            // then the row as its two arguments.
            val sectionAndRowFormat = format ?: context.getString(R.string.listing_section_and_row_fmt)
            String.format(sectionAndRowFormat, prettySectionName, prettyRowName)
        } else {
            val rowFmt = context.getString(R.string.ticket_row_fmt)
            getPrettyRowName(rowName, row, rowFmt)
        }
    }
}
