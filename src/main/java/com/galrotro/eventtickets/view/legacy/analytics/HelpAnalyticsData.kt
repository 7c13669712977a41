/*
 * Carries an event record with its id, ticket groups, title, electronic flag, venue and schedule
 * between Android components as a hand-written Parcelable. The CREATOR reads fields back in the
 * exact order writeToParcel writes them.
 */
package com.galrotro.eventtickets.view.legacy.analytics

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.domain.common.model.tickets.EventTicketGroups

data class HelpAnalyticsData(
    val id: Long,
    val ticketGroups: EventTicketGroups?,
    val title: String?,
    val isElectronic: Boolean,
    val location: Venue?,
    val schedule: Schedule?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels hold no field names, so this order must match createFromParcel exactly; reordering
     * either side misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeParcelable(ticketGroups, flags)
        writeString(title)
        // The Boolean is stored as an Int: true writes 1, and any non-zero value reads back as
        // true.
        writeInt(if (isElectronic) 1 else 0)
        writeParcelable(location, flags)
        writeParcelable(schedule, flags)
    }

    companion object CREATOR : Parcelable.Creator<HelpAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): HelpAnalyticsData {
            // Nested parcelables are read with this class's loader, and a null that was written
            // reads back as null.
            return HelpAnalyticsData(
                id = parcel.readLong(),
                ticketGroups = parcel.readParcelable(HelpAnalyticsData::class.java.classLoader),
                title = parcel.readString(),
                isElectronic = parcel.readInt() != 0,
                location = parcel.readParcelable(HelpAnalyticsData::class.java.classLoader),
                schedule = parcel.readParcelable(HelpAnalyticsData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HelpAnalyticsData?> = arrayOfNulls(size)
    }
}
