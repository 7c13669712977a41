/*
 * Pairs a price filter's range metadata with and without fees, parcelable for Android.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
@Parcelize
data class ApiPillFilterPriceRangeMetadata(
    @SerialName("with_fees")
    val withFees: ApiPillFilterRangeMetadata,

    @SerialName("without_fees")
    val withoutFees: ApiPillFilterRangeMetadata
) : Parcelable
