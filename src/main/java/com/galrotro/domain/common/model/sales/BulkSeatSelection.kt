/*
 * Holds the options for choosing several seats at once: an on/off flag, seat-position choices
 * grouped by ticket quantity, an optional message, and ticket IDs keyed by group and then
 * position. JSON uses the snake_case names from the annotations, and Android Parcel support is
 * written by hand. writeToParcel writes the fields in a fixed order, putting a count before each
 * map and list. Creator reads them back in exactly that order, so any change to one side must be
 * made to the other.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkSeatSelection(
    @SerialName("selection_enabled") val selectionEnabled: Boolean,
    @SerialName("available_selections_by_quantity")
    val availableSelectionsByQuantity: Map<Int, List<BulkSeatSelectionTicketPositionIds>>,
    @SerialName("message") val message: String?,
    @SerialName("ticket_ids_by_group_and_position")
    val ticketIdsByGroupAndPosition: Map<String, Map<Int, String>>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (selectionEnabled) 1 else 0)
        writeInt(availableSelectionsByQuantity.size)
        // For example, {2: [a, b]} is written as 1 (map size), then 2 (quantity), then 2 (list
        // size), then a's fields and b's fields.
        availableSelectionsByQuantity.forEach { (quantity, selections) ->
            writeInt(quantity)
            writeInt(selections.size)
            selections.forEach { selection ->
                selection.writeToParcel(dest, flags)
            }
        }

        // writeString accepts null, so a missing message survives the round trip.
        writeString(message)

        writeInt(ticketIdsByGroupAndPosition.size)
        ticketIdsByGroupAndPosition.forEach { (group, ticketIdsByGroup) ->
            writeString(group)
            writeInt(ticketIdsByGroup.size)
            // Each inner entry is written as an Int followed by a String, which the reader takes
            // as a position and a ticket ID.
            ticketIdsByGroup.forEach { (quantity, selections) ->
                writeInt(quantity)
                writeString(selections)
            }
        }
    }

    class Creator : Parcelable.Creator<BulkSeatSelection> {
        override fun newArray(size: Int): Array<BulkSeatSelection?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BulkSeatSelection = with(parcel) {
            val selectionEnabled = readInt() != 0

            val availableSelectionsByQuantitySize = readInt()
            val availableSelectionsByQuantity = mutableMapOf<Int, List<BulkSeatSelectionTicketPositionIds>>()
            repeat(availableSelectionsByQuantitySize) {
                val quantity = readInt()

                val selectionsSize = readInt()
                val selections = mutableListOf<BulkSeatSelectionTicketPositionIds>()
                repeat(selectionsSize) {
                    // Each item reads its own fields from the same parcel, so this must match that
                    // item's writeToParcel.
                    parcelableCreator<BulkSeatSelectionTicketPositionIds>().createFromParcel(parcel).let {
                        selections.add(it)
                    }
                }

                availableSelectionsByQuantity[quantity] = selections
            }

            val message = readString()

            val ticketIdsByGroupAndPositionSize = readInt()
            val ticketIdsByGroupAndPosition = mutableMapOf<String, Map<Int, String>>()
            repeat(ticketIdsByGroupAndPositionSize) {
                // The writer passes non-null strings here, so !! only throws if the parcel came
                // from somewhere else.
                val group = readString()!!
                val ticketIdsSize = readInt()
                val ticketIds = mutableMapOf<Int, String>()
                repeat(ticketIdsSize) {
                    val position = readInt()
                    val ticketId = readString()!!
                    ticketIds[position] = ticketId
                }
                ticketIdsByGroupAndPosition[group] = ticketIds
            }
            return BulkSeatSelection(
                selectionEnabled = selectionEnabled,
                availableSelectionsByQuantity = availableSelectionsByQuantity,
                message = message,
                ticketIdsByGroupAndPosition = ticketIdsByGroupAndPosition,
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkSeatSelection> = Creator()
    }
}
