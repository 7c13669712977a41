/*
 * Holds a display row with a required id and text and an optional icon, icon URL and description.
 * In JSON the icon URL uses the key icon_url, and the optional fields fall back to null when
 * absent. The parcel form is the five strings in declared order, read back by CREATOR in the same
 * order.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DisplayRowItem(
    val id: String,
    val text: String,
    val icon: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    val description: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The optional fields may be null; writeString accepts null and readString returns it, so
        // null survives the round trip.
        dest.writeString(icon)
        dest.writeString(iconUrl)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayRowItem> = object : Parcelable.Creator<DisplayRowItem> {
            override fun createFromParcel(parcel: Parcel): DisplayRowItem {
                // Only id and text are forced non-null, so a parcel holding null for either
                // throws.
                return DisplayRowItem(
                    id = parcel.readString()!!,
                    text = parcel.readString()!!,
                    icon = parcel.readString(),
                    iconUrl = parcel.readString(),
                    description = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DisplayRowItem?> = arrayOfNulls(size)
        }
    }
}
