/*
 * Holds one seat-detail record decoded by kotlinx.serialization, mapping two snake_case JSON keys,
 * and passable between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any of the five fields is missing from
 * the input.
 */
@Serializable
@Parcelize
data class ApiSeatDetails(
    @SerialName("display_note")
    val displayNote: String,
    val key: String,
    val label: String,
    val priority: Long,
    @SerialName("seat_detail_id")
    val seatDetailId: Long
) : Parcelable
