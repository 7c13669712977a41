/*
 * Holds response Meta and a list of TrackedEvent items, decoded from JSON where the list sits
 * under "subscriptions". It is parcelled as meta, then the event count, then each event in list
 * order. Creator reads back in the same order, using the count to know how many TrackedEvent
 * records to read.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.TrackedEvent
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackedEventsResponse(
    @JvmField var meta: Meta?,
    // The API delivers tracked events under the "subscriptions" key
    @JvmField @SerialName("subscriptions") var trackedEvents: List<TrackedEvent> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name and also covers a null meta, so no manual
        // presence flag is written here.
        dest.writeParcelable(meta, flags)
        // The count must come before the events so the reader knows how many to read.
        dest.writeInt(trackedEvents.size)
        trackedEvents.map { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<TrackedEventsResponse> {
        override fun newArray(size: Int): Array<TrackedEventsResponse?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): TrackedEventsResponse {
            // This class's loader resolves the Meta class name that writeParcelable stored.
            val meta = parcel.readParcelable<Meta>(TrackedEventsResponse::class.java.classLoader)
            val numOfEvents = parcel.readInt()
            val events = ArrayList<TrackedEvent>(numOfEvents)

            // The range runs numOfEvents times: a count of 3 reads three events, and a count of 0
            // is an empty range that gives an empty list.
            for (i in 1..numOfEvents) {
                events += TrackedEvent.CREATOR.createFromParcel(parcel)
            }

            return TrackedEventsResponse(meta = meta, trackedEvents = events)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedEventsResponse> = Creator()
    }
}
