/*
 * Builds display labels for a listing's section and row from raw names, optional pretty names and
 * string resources for prefixes and formats. getListingTitle chooses between section only, row
 * only or both, and passes the work to the two name formatters. Each formatter returns a non-empty
 * pretty name unchanged and returns null when neither name is given.
 */
package com.galrotro.listing.helper.legacy

import android.content.Context
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.R
import java.util.Locale

object LegacyListingHelper {

    @JvmStatic
    fun getListingTitle(
        context: Context,
        sectionOnly: Boolean,
        showSectionAndRow: Boolean,
        row: String?,
        prettyRowName: String?,
        section: String?,
        prettySectionName: String?,
        combinedSectionRowFormat: String?,
    ): String? {
        // Falls back to the section alone whenever the row is missing, even if showSectionAndRow
        // is set.
        return if (sectionOnly || row.isNullOrEmpty()) {
            getPrettySectionName(
                prettySectionName,
                section,
                context.getString(R.string.section_prefix),
                context.getString(R.string.section_ga_format)
            )
        } else if (showSectionAndRow) {
            // A caller-supplied combined format takes precedence over the resource; it receives
            // the section label first, then the row label.
            String.format(
                combinedSectionRowFormat ?: context.getString(R.string.formatted_section_and_row),
                getPrettySectionName(
                    prettySectionName,
                    section,
                    context.getString(R.string.section_prefix),
                    context.getString(R.string.section_ga_format)
                ),
                getPrettyRowName(prettyRowName, row, context.getString(R.string.row_prefix))
            )
        } else {
            getPrettyRowName(prettyRowName, row, context.getString(R.string.row_prefix))
        }
    }

    @JvmStatic
    fun getPrettyRowName(prettyName: String?, rawName: String?, rowFormat: String): String? {
        return if (prettyName.isNotNullOrEmpty()) {
            prettyName
        } else if (rawName.isNotNullOrEmpty()) {
            // Short row codes are uppercased and put into the row format, so "a" becomes the
            // format applied to "A"; longer names only get a capital first letter, as "balcony"
            // becomes "Balcony".
            if (rawName!!.length <= 3) {
                String.format(rowFormat, rawName.uppercase(Locale.US))
            } else {
                rawName.substring(0, 1).uppercase(Locale.US) + rawName.substring(1)
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun getPrettySectionName(
        prettyName: String?,
        rawName: String?,
        sectionFormat: String,
        sectionGaFormat: String?,
    ): String? {
        if (prettyName.isNotNullOrEmpty()) {
            return prettyName
        }

        var name = rawName ?: ""
        if (name.isEmpty()) {
            return null
        }

        if (!name.equals("ga", ignoreCase = true)) {
            if (name.length <= 4) {
                name = name.uppercase(Locale.US)
            } else {
                name = name.substring(0, 1).uppercase(Locale.US) + name.substring(1)
            }
        } else {
            // "ga" sections use the supplied label instead of the raw name
            name = sectionGaFormat ?: ""
        }

        // Labels longer than four characters that start with a non-digit are returned as they are,
        // such as "Floor a"; short or digit-led names such as "101" go through the section format.
        if (name.length > 4 && !Character.isDigit(name[0])) {
            return name
        }

        return String.format(sectionFormat, name)
    }
}
