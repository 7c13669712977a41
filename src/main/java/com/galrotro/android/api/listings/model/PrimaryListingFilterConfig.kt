/*
 * Primary-listing filter settings read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so each must be present in the JSON.
 */
@Serializable
@Parcelize
data class PrimaryListingFilterConfig(
    @SerialName("filter_default")
    val filterDefault: PrimaryFilterDefault,
    @SerialName("mark_primary_listings")
    val displayPrimarySecondaryDisambiguation: Boolean,
    @SerialName("show_primary_filter")
    val showPrimaryFilter: Boolean,
) : Parcelable {
    /**
     * In JSON these are "all" and "primary_only", not the constant names.
     */
    @Serializable
    enum class PrimaryFilterDefault {
        @SerialName("all")
        ALL,

        @SerialName("primary_only")
        PRIMARY_ONLY,
    }
}
