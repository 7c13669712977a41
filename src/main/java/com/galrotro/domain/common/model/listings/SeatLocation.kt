package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Subclasses override the three section names and pass them up, so any SeatLocation gives a
 * section name without checking the subtype.
 */
@Serializable
sealed class SeatLocation(
    open val formattedSectionName: String,
    open val normalizedSectionName: String,
    open val unnormalizedSectionName: String,
) : Parcelable {

    @Parcelize
    data class Section(
        override val formattedSectionName: String,
        override val normalizedSectionName: String,
        override val unnormalizedSectionName: String,
    ) : SeatLocation(
        formattedSectionName,
        normalizedSectionName,
        unnormalizedSectionName,
    )

    /**
     * Adds the row in the same three forms as the section.
     */
    @Parcelize
    data class SectionAndRow(
        override val formattedSectionName: String,
        override val normalizedSectionName: String,
        override val unnormalizedSectionName: String,
        val formattedRowName: String,
        val normalizedRowName: String,
        val unnormalizedRowName: String,
    ) : SeatLocation(
        formattedSectionName,
        normalizedSectionName,
        unnormalizedSectionName,
    )
}
