/*
 * Holds the icons, labels and optional message text that describe how a listing is delivered. Its
 * JSON form uses snake_case keys mapped through SerialName, and its Parcel form is seven strings
 * written in declaration order. CREATOR reads those strings back in the same order, so adding or
 * moving a field means changing both writeToParcel and createFromParcel together. The first three
 * fields are required, and the other four may be null.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Delivery information for a listing, providing icons and labels
 * describing the delivery experience.
 */
@Serializable
data class DeliveryInfo(
    @SerialName("small_icon")
    val smallIcon: String,
    @SerialName("large_icon")
    val largeIcon: String,
    @SerialName("primary_label")
    val primaryLabel: String,
    @SerialName("secondary_label")
    val secondaryLabel: String?,
    @SerialName("message_title")
    val messageTitle: String?,
    @SerialName("message_body")
    val messageBody: String?,
    @SerialName("info_url")
    val infoUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(smallIcon)
        out.writeString(largeIcon)
        out.writeString(primaryLabel)
        // Parcel.writeString accepts null, so the four optional fields are written as they are and
        // come back as null from readString.
        out.writeString(secondaryLabel)
        out.writeString(messageTitle)
        out.writeString(messageBody)
        out.writeString(infoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfo> = object : Parcelable.Creator<DeliveryInfo> {
            // The !! on the three required fields throws NullPointerException if a null was
            // parceled in their position, for example after a field-order mismatch.
            override fun createFromParcel(parcel: Parcel) = DeliveryInfo(
                smallIcon = parcel.readString()!!,
                largeIcon = parcel.readString()!!,
                primaryLabel = parcel.readString()!!,
                secondaryLabel = parcel.readString(),
                messageTitle = parcel.readString(),
                messageBody = parcel.readString(),
                infoUrl = parcel.readString(),
            )

            // Returns an array filled with nulls that the Parcelable framework fills in later.
            override fun newArray(size: Int) = arrayOfNulls<DeliveryInfo>(size)
        }
    }
}
