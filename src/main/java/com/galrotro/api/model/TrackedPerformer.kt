/*
 * Pairs a Performer with a tracking flag, which defaults to false and is named "tracked" when
 * serialized, and makes the pair Parcelable and sortable by name. Parcel writes and reads keep the
 * same order, performer then flag, and Android builds instances through CREATOR.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.performer.Performer
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A performer that may or may not be tracked
 */
@Serializable
public data class TrackedPerformer(
    public var performer: Performer,
    @SerialName("tracked")
    public var isTracking: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(performer, flags)
        dest.writeInt((if (isTracking) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A data-class copy is shallow, so the copy shares the same Performer object.
     */
    public fun makeCopy(): TrackedPerformer {
        return copy()
    }

    public class Creator : Parcelable.Creator<TrackedPerformer> {
        override fun createFromParcel(parcel: Parcel): TrackedPerformer {
            return TrackedPerformer(
                performer = parcel.readParcelable<Performer>(TrackedPerformer::class.java.classLoader)!!,
                isTracking = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TrackedPerformer?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        /**
         * Implementation of the [Parcelable.Creator] interface.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TrackedPerformer> = Creator()

        // Orders performers by name, ignoring case
        @JvmField
        public val COMPARATOR_NAME: Comparator<TrackedPerformer> = Comparator { o1, o2 ->
            val name1: String = o1.performer.name.lowercase(Locale.US)
            val name2: String = o2.performer.name.lowercase(Locale.US)
            // Both names are lowercased with Locale.US so the order does not shift with the device
            // locale; "ABBA" and "abba" give 0, and "Beck" sorts after "abba".
            if (name1 == name2) 0 else name1.compareTo(name2)
        }
    }
}
