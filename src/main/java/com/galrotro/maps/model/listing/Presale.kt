/*
 * Holds a presale's icon and image URLs, title, body and start and end dates. Gson fills these
 * fields from the JSON keys named in SerializedName, and the class is Parcelable so it can be
 * passed between Android components. writeToParcel and createFromParcel must handle the six fields
 * in the same order, four strings and then two dates, because a Parcel is read back by position.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Presale(
    @SerializedName("icon_url")
    val presaleIconUrl: String? = null,
    @SerializedName("image_url")
    val presaleImageUrl: String? = null,
    val title: String? = null,
    val body: String? = null,
    @SerializedName("starts_at")
    val startDate: Date? = null,
    @SerializedName("expires_at")
    val endDate: Date? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Presale> {
        override fun createFromParcel(parcel: Parcel): Presale {
            return Presale(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<Presale?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(presaleIconUrl)
        parcel.writeString(presaleImageUrl)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }
}
