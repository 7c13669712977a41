/*
 * Models a seat feature decoded from JSON by kotlinx.serialization and passed between Android
 * components as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only detailedDisplay may be null; three snake_case JSON keys map to camelCase properties, and
 * smallIconUrl and largeIconUrl take their keys in a different word order.
 */
@Serializable
@Parcelize
public data class ApiSeatFeature(
    val label: String,
    @SerialName("detailed_display") val detailedDisplay: String?,
    @SerialName("icon_url_small") val smallIconUrl: String,
    @SerialName("icon_url_large") val largeIconUrl: String,
    val priority: Int,
) : Parcelable
