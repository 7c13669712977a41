/*
 * Wraps one seat caption string for kotlinx serialization and Android parcel passing.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class SeatInfo(
    public val seatInfoCaption: String,
) : Parcelable
