/*
 * Pairs address data with a nullable id, serialized as a nested JSON object under the key data.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ApiCartShippingAddressOut(
    val id: Int?,
    val data: ApiCartShippingAddressData,
) : Parcelable
