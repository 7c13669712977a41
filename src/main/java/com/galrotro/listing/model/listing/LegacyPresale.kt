/*
 * Describes a presale's icon, image, text and date range, decoded from JSON and passable as a
 * parcel.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes; the two dates are read
 * through LocalDateSerializer.
 */
@Serializable
@Parcelize
public data class LegacyPresale(
    @SerialName("icon_url") val presaleIconUrl: String? = null,
    @SerialName("image_url") val presaleImageUrl: String? = null,
    val title: String? = null,
    val body: String? = null,
    @SerialName("starts_at")
    @Serializable(with = LocalDateSerializer::class)
    val startDate: Date? = null,
    @SerialName("expires_at")
    @Serializable(with = LocalDateSerializer::class)
    val endDate: Date? = null
) : Parcelable
