/*
 * Holds presale display text and a date range. It is read from JSON through kotlinx.serialization,
 * with LocalDateSerializer handling the dates, and is passed between Android components as a
 * Parcel. writeToParcel and createFromParcel must keep the same field order (four nullable
 * strings, then two Serializable dates) because a Parcel carries no field names.
 */
package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.date.LocalDateSerializer

import java.util.Date

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Presale information: icon, image, title, body and the period in which the presale runs.
 */
@Serializable
data class LegacyPresale(
    @SerialName("icon_url") val presaleIconUrl: String? = null,
    @SerialName("image_url") val presaleImageUrl: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("body") val body: String? = null,
    @SerialName("starts_at")
    @Serializable(with = LocalDateSerializer::class)
    val startDate: Date? = null,
    @SerialName("expires_at")
    @Serializable(with = LocalDateSerializer::class)
    val endDate: Date? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(presaleIconUrl)
        dest.writeString(presaleImageUrl)
        dest.writeString(title)
        dest.writeString(body)
        // Date is Serializable, so each date is written with writeSerializable, whether null or
        // set, and read back by readSerializable with a nullable cast.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyPresale> = object : Parcelable.Creator<LegacyPresale> {

            // Reads fields in exactly the order writeToParcel wrote them; swapping two readString
            // calls would silently swap their values.
            override fun createFromParcel(input: Parcel): LegacyPresale =
                LegacyPresale(
                    presaleIconUrl = input.readString(),
                    presaleImageUrl = input.readString(),
                    title = input.readString(),
                    body = input.readString(),
                    startDate = input.readSerializable() as Date?,
                    endDate = input.readSerializable() as Date?,
                )

            override fun newArray(size: Int): Array<LegacyPresale?> = arrayOfNulls(size)
        }
    }
}
