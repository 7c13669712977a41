/*
 * Holds a notification's text, its link and an optional thumbnail, and parcels them as three
 * strings. The Creator reads the strings back in the same order they are written.
 */
package com.galrotro.domain.common.model.notification

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NotificationContentResponse(
    val text: String,
    val link: String,
    val thumbnail: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(link)
            writeString(thumbnail)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationContentResponse> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationContentResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationContentResponse = with(parcel) {
            NotificationContentResponse(
                text = readString()!!,
                link = readString()!!,
                thumbnail = readString(),
            )
        }

        override fun newArray(size: Int): Array<NotificationContentResponse?> = arrayOfNulls(size)
    }
}
