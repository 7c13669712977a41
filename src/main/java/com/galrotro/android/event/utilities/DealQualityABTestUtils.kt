/*
 * Builds a listing's display title from its section name, adding the row when a normalized row
 * name is present, with formats taken from the context's string resources.
 */
package com.galrotro.android.event.utilities

import android.content.Context
import android.text.TextUtils
import com.galrotro.android.R
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.LegacyListing
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DealQualityABTestUtils {
    @JvmStatic
    @JvmOverloads
    fun getTitle(
        context: Context,
        listing: LegacyListing,
        useAlternateFormat: Boolean = false
    ): String {
        val sectionName = LegacyListingHelper.getPrettySectionName(
            listing.formattedSectionName,
            listing.normalizedSectionName,
            context.getString(R.string.ticket_section_fmt),
            context.getString(R.string.ticket_general_admission)
        )

        var fullSectionName = sectionName
        // The row is added only for a non-null, non-empty normalized row name; useAlternateFormat
        // picks the newline variant of the section-row format.
        if (!TextUtils.isEmpty(listing.normalizedRowName)) {
            fullSectionName = context.getString(
                if (useAlternateFormat) {
                    R.string.ticket_section_row_fmt_newline
                } else {
                    R.string.ticket_section_row_fmt
                },

                sectionName,
                LegacyListingHelper.getPrettyRowName(
                    listing.formattedRowName,
                    listing.normalizedRowName,
                    context.getString(R.string.ticket_row_fmt)
                )
            )
        }
        // The !! throws a NullPointerException if the section name came back null and no row was
        // added.
        return fullSectionName!!
    }
}
