/*
 * Holds one action on an event ticket, with JSON names for each type and hand-written parceling.
 * writeToParcel puts a 0/1 presence flag before the nullable type and enabled values, and Creator
 * reads the fields back in the same order, so the two must change together.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTicketAction(
    val type: Type?,
    val text: String? = null,
    val enabled: Boolean? = null
) : Parcelable {
    @Serializable
    enum class Type {
        @SerialName("send")
        SEND,

        @SerialName("sell")
        SELL,

        @SerialName("manage_party")
        MANAGE_PARTY,

        @SerialName("view_party")
        VIEW_PARTY,

        @SerialName("create_party")
        CREATE_PARTY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes the Kotlin constant name, not the JSON name, and the reader uses valueOf
                // on it.
                writeString(type.name)
            }
            writeString(text)
            if (enabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, enabled = false writes 1 and then 0.
                writeInt(if (enabled) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<EventTicketAction> {
        override fun createFromParcel(parcel: Parcel): EventTicketAction {
            // Arguments are evaluated left to right, which keeps the reads in the order they were
            // written.
            return EventTicketAction(
                if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EventTicketAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketAction> = Creator()
    }
}
