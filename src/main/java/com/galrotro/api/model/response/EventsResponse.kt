/*
 * Carries a meta block and an optional list of events, and can travel both through kotlinx
 * serialization and as an Android Parcel. writeToParcel and Creator.createFromParcel must stay
 * exact mirrors: meta first, then a presence flag, then the event count and each event in order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.Serializable

@Serializable
data class EventsResponse(
    @JvmField var meta: Meta?,
    @JvmField var events: ArrayList<Event>? = arrayListOf()
) : Parcelable {

    class Creator : Parcelable.Creator<EventsResponse> {
        override fun createFromParcel(parcel: Parcel): EventsResponse {
            val meta = parcel.readParcelable<Meta>(EventsResponse::class.java.classLoader)
            // A leading 0 restores a null list, distinct from an empty list, which is written as
            // flag 1 followed by size 0.
            val events = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Event>(size).apply {
                    repeat(size) {
                        // Each element must come back non-null; a null Event read here throws.
                        add(parcel.readParcelable<Event>(EventsResponse::class.java.classLoader)!!)
                    }
                }
            }
            return EventsResponse(meta, events)
        }

        override fun newArray(size: Int): Array<EventsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        val eventsList = events
        if (eventsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventsList.size)
            eventsList.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when rebuilding
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventsResponse> = Creator()
    }
}
