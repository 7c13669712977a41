/*
 * Holds an event-ticket notification decoded from JSON and also writes it to and reads it from an
 * Android Parcel by hand. The JSON keys "expire", "type" and "meta" fill expiration, analyticsSlug
 * and channel, and the date is parsed by LocalDateSerializer. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, or later fields are read from
 * the wrong bytes.
 */
package com.galrotro.domain.common.model.notification

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTicketNotificationResponse(
    val id: String,
    val conditions: List<ConditionResponse>,
    val content: NotificationContentResponse,
    @Serializable(with = LocalDateSerializer::class)
    @SerialName("expire")
    val expiration: Date,
    @SerialName("type")
    val analyticsSlug: String,
    @SerialName("meta")
    val channel: ChannelResponse,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // The count goes first so the reader knows how many items follow; for example, two
            // conditions are written as 2 and then two parcelables.
            writeInt(conditions.size)
            conditions.forEach {
                writeParcelable(it, flags)
            }
            // Content writes its fields inline with no type marker, so the reader must call
            // NotificationContentResponse.CREATOR directly at this same position.
            content.writeToParcel(this, flags)
            writeSerializable(expiration)
            writeString(analyticsSlug)
            channel.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketNotificationResponse> = Creator()
    }

    class Creator : Parcelable.Creator<EventTicketNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): EventTicketNotificationResponse = with(parcel) {
            EventTicketNotificationResponse(
                id = readString()!!,
                conditions = List(readInt()) {
                    // This class's loader is passed in so ConditionResponse can be found when it
                    // is unparceled.
                    readParcelable<ConditionResponse>(EventTicketNotificationResponse::class.java.classLoader) as ConditionResponse
                },
                content = NotificationContentResponse.CREATOR.createFromParcel(this),
                expiration = readSerializable() as Date,
                analyticsSlug = readString()!!,
                channel = parcelableCreator<ChannelResponse>().createFromParcel(this),
            )
        }

        override fun newArray(size: Int): Array<EventTicketNotificationResponse?> = arrayOfNulls(size)
    }
}
