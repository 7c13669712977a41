/*
 * Serializable, parcelable flags saying whether listings and checkout are enabled, read from
 * snake_case JSON keys.
 */
package com.galrotro.api.model.markets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MarketStatus(
    @SerialName("listings_enabled") @JvmField var listingsEnabled: Boolean,
    @SerialName("checkout_enabled") @JvmField var checkoutEnabled: Boolean
) : Parcelable
