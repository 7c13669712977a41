/*
 * A ticket pointer model that is both decoded from JSON and passed between Android components as a
 * Parcel. kotlinx.serialization maps the snake_case keys, reads event_id through
 * StringAsNumberSerializer, and falls back to UNKNOWN when schedule_status is absent. The Parcel
 * code is written by hand. writeToParcel and CREATOR.createFromParcel must walk the same field
 * order, and each nullable object is preceded by a 0/1 int flag, so a change to one side must be
 * mirrored in the other.
 */
package com.galrotro.domain.common.model.mytickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.domain.common.model.tickets.EventTicketContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyTicketsEventTicketPointerData(
    val prefetch: Boolean,
    override val schedule: Schedule?,
    @SerialName("display_info")
    override val displayInfo: EventTicketPointerDisplayInfo?,
    @Serializable(with = StringAsNumberSerializer::class)
    @SerialName("event_id")
    override val eventId: String,
    override val venue: Venue?,
    @SerialName("schedule_status")
    val scheduleStatus: MyTicketsScheduleStatus = MyTicketsScheduleStatus.UNKNOWN,
) : EventTicketContent, Parcelable {

    /**
     * True only for CANCELLED. UNKNOWN, which is the default for a missing or unrecognised status,
     * reads as not cancelled.
     */
    val isCancelled: Boolean
        get() = scheduleStatus == MyTicketsScheduleStatus.CANCELLED

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // compareTo(false) gives 1 for true and 0 for false. On read, any nonzero int becomes
        // true.
        dest.writeInt(this.prefetch.compareTo(false))
        if (this.schedule == null) {
            // Presence flag: 0 means null and no payload follows. The reader checks the same flag
            // before calling the nested creator.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            schedule.writeToParcel(dest, flags)
        }
        if (this.displayInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.displayInfo.writeToParcel(dest, flags)
        }
        dest.writeString(this.eventId)
        if (this.venue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.venue.writeToParcel(dest, flags)
        }
        // The status is written by constant name, not apiValue, so valueOf on read gets "UNKNOWN"
        // rather than a null string.
        dest.writeString(this.scheduleStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsEventTicketPointerData> =
            object : Parcelable.Creator<MyTicketsEventTicketPointerData> {
                override fun newArray(size: Int): Array<MyTicketsEventTicketPointerData?> {
                    return arrayOfNulls(size)
                }

                // Reads must follow the write order exactly: prefetch, schedule, displayInfo,
                // eventId, venue, scheduleStatus. Any mismatch shifts every later read.
                override fun createFromParcel(source: Parcel): MyTicketsEventTicketPointerData {
                    return MyTicketsEventTicketPointerData(
                        source.readInt() != 0,
                        if ((source.readInt() == 0)) null else Schedule.CREATOR.createFromParcel(
                            source
                        ),
                        if (source.readInt() == 0) null else parcelableCreator<EventTicketPointerDisplayInfo>().createFromParcel(
                            source
                        ),
                        source.readString()!!, if (source.readInt() == 0) null
                        else Venue.CREATOR.createFromParcel(
                            source
                        ),
                        MyTicketsScheduleStatus.valueOf(
                            source.readString()!!
                        )
                    )
                }
            }
    }
}
