/*
 * Holds an image's url and alt text, both nullable, and can be serialized with
 * kotlinx.serialization or passed through an Android Parcel as two strings in a fixed order.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CampaignImage(
    val url: String?,
    val alt: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(url)
        dest.writeString(alt)
    }

    class Creator : Parcelable.Creator<CampaignImage> {
        override fun newArray(size: Int) = arrayOfNulls<CampaignImage>(size)

        /**
         * Reads url then alt, the same order writeToParcel writes them; swapping either side would
         * put each value in the other field.
         */
        override fun createFromParcel(parcel: Parcel) =
            CampaignImage(
                parcel.readString(),
                parcel.readString(),
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignImage> = Creator()
    }
}
