/*
 * Holds per-seat details parsed from JSON by Gson, with SerializedName mapping snake_case keys
 * onto camelCase properties.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The three seat type strings are nullable, so callers must handle absent values; the two
 * accessibility and view flags are non-null Booleans.
 */
@Parcelize
internal data class CartSeatAttributes(
    @SerializedName("seat_type_name")
    val seatTypeName: String?,
    @SerializedName("seat_type_note")
    val seatTypeNote: String?,
    @SerializedName("seat_type_id")
    val seatTypeId: String?,
    @SerializedName("is_wheelchair_accessible")
    val isWheelchairAccessible: Boolean,
    @SerializedName("has_obstructed_view")
    val hasObstructedView: Boolean,
) : Parcelable
