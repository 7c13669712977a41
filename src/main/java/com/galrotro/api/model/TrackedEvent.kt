/*
 * Wraps an Event with a tracked flag, which defaults to true and is named "tracked" in serialized
 * form, and makes the pair Parcelable. writeToParcel writes the event and then the flag, and
 * Creator reads them back in that order, so both sides must change together; Android finds Creator
 * through the CREATOR field.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TrackedEvent(
    public var event: Event,
    @SerialName("tracked")
    public var isTracked: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    public fun makeCopy(): TrackedEvent {
        return copy()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(event, flags)
        // The flag goes in as 1 or 0 and is read back as true for any nonzero int.
        dest.writeInt((if (isTracked) 1 else 0))
    }

    public class Creator : Parcelable.Creator<TrackedEvent> {
        override fun createFromParcel(parcel: Parcel): TrackedEvent {
            return TrackedEvent(
                event = parcel.readParcelable<Event>(TrackedEvent::class.java.classLoader)!!,
                isTracked = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TrackedEvent?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        /**
         * Implementation of the [Parcelable.Creator] interface.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TrackedEvent> = Creator()
    }
}
