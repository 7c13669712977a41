/*
 * Holds a listing mark as a nullable name, read from the JSON key "mark", and a nullable URL.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ListingMark(
    @SerializedName("mark") val markName: String?,
    @JvmField val url: String?
) : Parcelable
