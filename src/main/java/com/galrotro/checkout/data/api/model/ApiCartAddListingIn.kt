/*
 * Carries a listing id, event id, market and quantity as JSON and as an Android Parcelable.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiCartAddListingIn(
    val id: String,
    @SerialName("event_id") val eventId: String,
    val market: String,
    val quantity: Int,
    @SerialName("previous_price_each") val previousPriceEach: @Contextual BigDecimal?,
) : Parcelable
