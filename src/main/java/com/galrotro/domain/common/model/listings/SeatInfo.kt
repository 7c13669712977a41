/*
 * Wraps a single seat caption string so it can be serialized and parcelled.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SeatInfo(
    val seatInfoCaption: String,
) : Parcelable
