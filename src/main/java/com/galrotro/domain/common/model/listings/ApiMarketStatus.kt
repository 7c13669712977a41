package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Market status flags that control checkout eligibility and listing eligibility.
 */
@Serializable
@Parcelize
data class ApiMarketStatus(
    @SerialName("checkout_enabled")
    @Serializable(BooleanAsIntSerializer::class)
    val isCheckoutEnabled: Boolean,

    @SerialName("listing_enabled")
    @Serializable(BooleanAsIntSerializer::class)
    val isListingEnabled: Boolean? = null
) : Parcelable
