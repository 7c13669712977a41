/*
 * Wraps discount ids for a cart request, serialized as "discount_ids" and parcelable between
 * Android components.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ApiCartDiscountsRequest(
    @SerialName("discount_ids")
    val discountIds: List<String>
) : Parcelable
