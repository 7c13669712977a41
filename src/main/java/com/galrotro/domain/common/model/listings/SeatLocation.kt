package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Subclasses override the three section names and pass them up, so any SeatLocation gives a
 * section name without checking the subtype. Only the subclasses' own copies are serialized; these
 * are transient so the names are not written twice.
 */
@Serializable
sealed class SeatLocation(
    @Transient open val formattedSectionName: String = "",
    @Transient open val normalizedSectionName: String = "",
    @Transient open val unnormalizedSectionName: String = "",
) : Parcelable {

    @Parcelize
    @Serializable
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
    @Serializable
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
