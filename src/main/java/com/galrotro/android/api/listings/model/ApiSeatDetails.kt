/*
 * Models a seat detail decoded from JSON by kotlinx.serialization and passed between Android
 * components as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two JSON keys are snake_case and are renamed with SerialName; the other keys match the property
 * names.
 */
@Serializable
@Parcelize
public data class ApiSeatDetails(
    @SerialName("display_note") val displayNote: String,
    val key: String,
    val label: String,
    val priority: Long,
    @SerialName("seat_detail_id") val seatDetailId: Long,
) : Parcelable
