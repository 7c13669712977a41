/*
 * Holds one labelled value of a sales timeline step, with its display type and an optional url,
 * and passes it through both kotlinx serialization and Android parcels. Creator must read the four
 * strings in the exact order writeToParcel writes them.
 */
package com.galrotro.domain.common.model.sales.timeline

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TimelineStepDetail(
    val label: String,
    val value: String,
    val type: TimelineStepDetailType,
    val url: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<TimelineStepDetail> {
        override fun newArray(size: Int): Array<TimelineStepDetail?> = arrayOfNulls(size)
        /**
         * A null label or value in the parcel makes the !! throw. An unknown type name makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): TimelineStepDetail {
            return with(parcel) {
                TimelineStepDetail(
                    label = readString()!!,
                    value = readString()!!,
                    type = TimelineStepDetailType.valueOf(readString()!!),
                    url = readString()
                )
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(label)
        writeString(value)
        // Writes the enum name rather than apiValue, because createFromParcel rebuilds the type
        // with valueOf.
        writeString(type.name)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineStepDetail> = Creator()
    }
}
