/*
 * Holds a ticket group's polymorphic history entries, serialized by kotlinx.serialization under
 * the key "history" and passed between Android components as a Parcelable. The entry count is
 * written first, then each entry, and the Creator reads them back in that same order.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.tickets.TicketGroupHistory
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketGroupWithHistory(@SerialName("history") val ticketGroupHistory: List<@Polymorphic TicketGroupHistory>): TicketGroup() {

    override fun describeContents(): Int =  0

    /**
     * The count lets the reader know how many entries follow; for example, two entries are written
     * as 2, then two parcelables.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(ticketGroupHistory.size)

        ticketGroupHistory.forEach {
            writeParcelable(it, flags)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static CREATOR field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupWithHistory> = Creator()
    }

    class Creator: Parcelable.Creator<TicketGroupWithHistory> {

        override fun createFromParcel(parcel: Parcel): TicketGroupWithHistory = with(parcel) {
            val size = readInt()
            val list = ArrayList<TicketGroupHistory?>(size)

            repeat(size){
                // Entry subtypes are resolved with this class's class loader.
                list.add(readParcelable(TicketGroupWithHistory::class.java.classLoader))
            }

            // Entries are taken as read, without a per-element null check.
            @Suppress("UNCHECKED_CAST")
            TicketGroupWithHistory(
                ticketGroupHistory = list as List<TicketGroupHistory>
            )
        }

        override fun newArray(size: Int): Array<TicketGroupWithHistory?> = arrayOfNulls(size)
    }
}
