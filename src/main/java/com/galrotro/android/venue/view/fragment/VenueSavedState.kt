/*
 * Writes the venue screen's tracked event ids and tracking flag to a Parcel: first the set's size,
 * then each id as a long, then the flag as an int. The creator reads the fields back in exactly
 * that order.
 */
package com.galrotro.android.venue.view.fragment

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet

/**
 * Parcelable state of the venue screen: the tracked event ids and whether tracking is on.
 */
internal data class VenueSavedState(
    val trackedEventIds: Set<Long>,
    val isTracking: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many longs to read, and the
        // write order must match the reads.
        dest.writeInt(trackedEventIds.size)
        trackedEventIds.forEach(dest::writeLong)
        dest.writeInt(if (isTracking) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueSavedState> = object : Parcelable.Creator<VenueSavedState> {
            override fun createFromParcel(source: Parcel): VenueSavedState {
                val trackedEventIdsSize = source.readInt()
                // A LinkedHashSet keeps the ids in the order they were written; for example, ids
                // {7, 3} with tracking on are written as 2, 7, 3, 1.
                val trackedEventIds = LinkedHashSet<Long>(trackedEventIdsSize)
                repeat(trackedEventIdsSize) { trackedEventIds.add(source.readLong()) }

                val isTracking = source.readInt() != 0

                return VenueSavedState(trackedEventIds, isTracking)
            }

            override fun newArray(size: Int): Array<VenueSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
