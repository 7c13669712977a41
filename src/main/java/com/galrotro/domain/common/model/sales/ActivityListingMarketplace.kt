/*
 * Marketplace details for an activity listing, read from JSON with the short_name key mapped to
 * shortName, and parcelable for passing between Android components.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ActivityListingMarketplace(
    val name: String,
    val slug: String,
    @SerialName("short_name") val shortName: String,
) : Parcelable
