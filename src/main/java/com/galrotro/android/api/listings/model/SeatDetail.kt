/*
 * Pairs a seat's display note with a numeric priority, both Parcelable and serializable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SeatDetail(
    val displayNote: String,
    val priority: Long
) : Parcelable
