/*
 * Holds seat-selection options decoded from JSON and moves them between Android components through
 * a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: the enabled flag as an int, the message, a presence int for the list, its size, then each
 * inner string list.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeatSelection(
    @SerialName("selection_enabled")
    val selectionEnabled: Boolean,
    @SerialName("message")
    val message: String?,
    @SerialName("available_selections")
    val availableSelections: List<List<String>>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans travel as 1 or 0. A null list writes a single 0, while an empty list writes 1 and
     * then size 0, so the reader can tell the two apart.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selectionEnabled) 1 else 0)
        dest.writeString(this.message)
        if (availableSelections == null) {
            dest.writeInt(0)
        } else {
            // Presence flag followed by the list size
            dest.writeInt(1)
            dest.writeInt(availableSelections.size)
            for (l in availableSelections) {
                dest.writeStringList(l)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatSelection> = object : Parcelable.Creator<SeatSelection> {
            override fun createFromParcel(source: Parcel): SeatSelection {
                // Any nonzero int reads as true. The named arguments below are evaluated top to
                // bottom, so the reads match the order that writeToParcel uses.
                val selectionEnabled = source.readInt() != 0
                return SeatSelection(
                    selectionEnabled = selectionEnabled,
                    message = source.readString(),
                    availableSelections = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<List<String>>(size).also { list ->
                            repeat(size) {
                                // Example: [["A1","A2"],["B1"]] is written as 1, 2 and then the
                                // two string lists, and it is rebuilt here in that same order.
                                list.add(source.createStringArrayList()!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SeatSelection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
