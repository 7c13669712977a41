/*
 * Moves a page of events and its PaginatedMeta through Android Parcels. writeToParcel writes the
 * event count, then each event, then the meta's fields inline. Creator.createFromParcel reads them
 * back in that order and hands the rest of the parcel to PaginatedMeta.CREATOR.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.domain.common.model.event.Event
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class PaginatedEventsResponse(
    @JvmField var events: List<Event> = emptyList(),
    override val meta: PaginatedMeta
) : GalroTroResponse<PaginatedMeta> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size prefix, read back by Creator.createFromParcel
        parcel.writeInt(events.size)
        events.forEach {
            parcel.writeParcelable(it, flags)
        }

        // The meta is written directly instead of through writeParcelable, so no class name comes
        // before it. Because of that, the reader must call PaginatedMeta.CREATOR itself.
        meta.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginatedEventsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PaginatedEventsResponse> {
        override fun createFromParcel(parcel: Parcel): PaginatedEventsResponse {
            val size = parcel.readInt()
            val events = ArrayList<Event>(size)
            // For example, a count of 2 reads two events and leaves the parcel at the meta's first
            // field.
            for (i in 0 until size) {
                events.add(parcel.readParcelable(PaginatedEventsResponse::class.java.classLoader)!!)
            }
            return PaginatedEventsResponse(
                events,
                PaginatedMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaginatedEventsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
