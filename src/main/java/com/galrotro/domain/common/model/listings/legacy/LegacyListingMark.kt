/*
 * Describes one listing mark as a name and a URL, serializable to JSON and parcelable between
 * Android components.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name comes from the JSON key "mark" and may be null, while url is required.
 */
@Serializable
@Parcelize
data class LegacyListingMark(
    @SerialName("mark") val markName: String?,
    val url: String
) : Parcelable
