/*
 * Holds a market's checkout and listing flags, decoded from JSON through BooleanAsIntSerializer
 * and parcelable for passing between Android components.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * checkout_enabled is required when decoding, while listing_enabled may be absent and then stays
 * null.
 */
@Serializable
@Parcelize
data class ApiMarketStatus(
    @Serializable(with = BooleanAsIntSerializer::class)
    @SerialName("checkout_enabled")
    val isCheckoutEnabled: Boolean,

    @Serializable(with = BooleanAsIntSerializer::class)
    @SerialName("listing_enabled")
    val isListingEnabled: Boolean? = null,
) : Parcelable
