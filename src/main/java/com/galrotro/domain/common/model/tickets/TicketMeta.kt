/*
 * Holds one ticket attribute whose kind, value and label may arrive null from JSON and are read
 * through non-null getters with fallbacks. Instances sort by the kind's scoping factor, and pass
 * between Android components through a hand-written Parcelable whose write and read sides must
 * keep the same field order.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMeta(
    @SerialName("type") private val _type: Type?,
    @SerialName("value") private val _value: String?,
    @SerialName("label") private val _label: String?
) : Parcelable, Comparable<TicketMeta> {

    // Higher scoping factor sorts first.
    override fun compareTo(other: TicketMeta): Int {
        // Arguments are swapped to sort descending: PASS_TITLE (10) comes first, GATE (5) before
        // SECTION (3), and OTHER (0) comes last.
        return other.type.scopingFactor.compareTo(type.scopingFactor)
    }

    val type: Type
        get() = _type ?: Type.OTHER

    val value: String
        get() = _value ?: ""

    val label: String
        get() = _label ?: ""

    enum class Type(val scopingFactor: Int) {
        @SerialName("section")
        SECTION(3),

        @SerialName("row")
        ROW(2),

        @SerialName("seat")
        SEAT(1),

        @SerialName("gate")
        GATE(5),

        @SerialName("level")
        LEVEL(4),

        @SerialName("pass_title")
        PASS_TITLE(10),

        OTHER(0);
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val type = _type
        // The nullable type is written as a flag, 0 for absent or 1 for present, followed by the
        // enum name only when present.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(_value)
        dest.writeString(_label)
    }

    class Creator : Parcelable.Creator<TicketMeta> {
        override fun createFromParcel(parcel: Parcel): TicketMeta {
            return TicketMeta(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the name matches no constant.
                    Type.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TicketMeta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketMeta> = Creator()
    }
}
