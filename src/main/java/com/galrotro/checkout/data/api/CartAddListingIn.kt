package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Gson maps the annotated fields to snake_case keys; previousPriceEach keeps the price's cents.
 */
@Parcelize
data class CartAddListingIn(
    val id: String,
    @SerializedName(value = "event_id")
    private val eventId: String,
    val market: String,
    val quantity: Int,
    @SerializedName(value = "previous_price_each")
    private val previousPriceEach: BigDecimal
) : Parcelable
