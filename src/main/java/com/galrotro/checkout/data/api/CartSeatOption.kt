/*
 * Describes one seating choice offered in a cart, parsed by Gson and parcelable.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Pairs a list of CartSeat entries with a ready-made label string and flags for default and aisle.
 */
@Parcelize
internal data class CartSeatOption(
    @SerializedName("is_default")
    val isDefault: Boolean,
    val seats: List<CartSeat>,
    @SerializedName("seats_formatted")
    val seatsFormatted: String,
    @SerializedName("is_aisle")
    val isAisle: Boolean,
) : Parcelable
