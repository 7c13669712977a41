/*
 * Holds tracking data decoded from snake_case JSON keys with kotlinx.serialization, and is
 * Parcelable so it can be passed between Android components.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isAvailable is converted through a custom serializer into a Boolean, while hasHap and isGa
 * are kept as plain Long values.
 */
@Serializable
@Parcelize
public data class ApiTrackingInfo(
    @SerialName("days_away")
    public val daysAway: Long,
    @SerialName("dq_version")
    public val dqVersion: String,
    @SerialName("has_hap")
    public val hasHap: Long,
    @SerialName("available")
    @Serializable(with = BooleanAsIntSerializer::class)
    public val isAvailable: Boolean,
    @SerialName("is_ga")
    public val isGa: Long,
    public val markets: Map<String, Long>,
    @SerialName("num_listings")
    public val numListings: Long,
    @SerialName("num_listings_dq")
    public val numListingsDq: Long
) : Parcelable
