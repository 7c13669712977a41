/*
 * Carries the help for a timeline step: a dropdown label plus an optional video url and text.
 * kotlinx serialization reads it under snake_case names, and it can be passed as an Android
 * Parcelable.
 */
package com.galrotro.domain.common.model.sales.timeline

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimelineStepHelp(
    @SerialName("dropdown_label") val dropdownLabel: String,
    @SerialName("video_url") val videoUrl: String? = null,
    val text: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<TimelineStepHelp> {
        override fun newArray(size: Int): Array<TimelineStepHelp?> = arrayOfNulls(size)
        /**
         * Reads the fields in the order writeToParcel writes them. dropdownLabel uses !!, so a
         * null there throws, while the two optional strings may stay null.
         */
        override fun createFromParcel(parcel: Parcel): TimelineStepHelp {
            return with(parcel) {
                TimelineStepHelp(
                    dropdownLabel = readString()!!,
                    videoUrl = readString(),
                    text = readString()
                )
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(dropdownLabel)
        writeString(videoUrl)
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineStepHelp> = Creator()
    }
}
