/*
 * Describes where a listing's seats are, as either a section alone or a section with a row. The
 * base declares the three section-name forms, so callers can read them without checking which
 * variant they hold.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over a SeatLocation is exhaustive with just Section and SectionAndRow.
 */
@Serializable
sealed class SeatLocation(
    open val formattedSectionName: String,
    open val normalizedSectionName: String,
    open val unnormalizedSectionName: String,
) : Parcelable {

    /**
     * Location known only down to the section.
     */
    @Parcelize
    data class Section(
        override val formattedSectionName: String,
        override val normalizedSectionName: String,
        override val unnormalizedSectionName: String,
    ) : SeatLocation(formattedSectionName, normalizedSectionName, unnormalizedSectionName)

    /**
     * Adds the row's three name forms beside the section's.
     */
    @Parcelize
    data class SectionAndRow(
        override val formattedSectionName: String,
        override val normalizedSectionName: String,
        override val unnormalizedSectionName: String,
        val formattedRowName: String,
        val normalizedRowName: String,
        val unnormalizedRowName: String,
    ) : SeatLocation(formattedSectionName, normalizedSectionName, unnormalizedSectionName)
}
