/*
 * Holds up to three optional title strings. JSON decoding fills them, reading secondaryPrefix from
 * the secondary_prefix key, and Android can pass them in a Parcel. writeToParcel and Creator move
 * the three fields in one fixed order.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TitleMetadata(
    val primary: String?,
    val secondary: String?,
    @SerialName("secondary_prefix") val secondaryPrefix: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This order must match createFromParcel, which reads by position; null strings come
            // back as null.
            writeString(primary)
            writeString(secondary)
            writeString(secondaryPrefix)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TitleMetadata> {
        override fun createFromParcel(parcel: Parcel): TitleMetadata {
            return TitleMetadata(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TitleMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleMetadata> = Creator()
    }
}
