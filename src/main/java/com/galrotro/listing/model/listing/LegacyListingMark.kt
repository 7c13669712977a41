/*
 * Holds one mark as an optional name plus a URL, readable from JSON and passable between Android
 * components as a Parcelable.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class LegacyListingMark(
    @SerialName("mark") public val markName: String?,
    public val url: String,
) : Parcelable
