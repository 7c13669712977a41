/*
 * Carries a seat's type details and accessibility flags, mapping snake_case JSON keys onto Kotlin
 * properties, and is Parcelable for passing between Android components.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three type fields accept null, but both flags have no default, so kotlinx.serialization
 * needs them present in the JSON.
 */
@Parcelize
@Serializable
internal data class ApiCartSeatAttributes(
    @SerialName("seat_type_name") val seatTypeName: String?,
    @SerialName("seat_type_note") val seatTypeNote: String?,
    @SerialName("seat_type_id") val seatTypeId: String?,
    @SerialName("is_wheelchair_accessible") val isWheelchairAccessible: Boolean,
    @SerialName("has_obstructed_view") val hasObstructedView: Boolean,
) : Parcelable
