/*
 * Holds one ticket's display values plus a selection callback, and writes them to or restores them
 * from a Parcel in a fixed order: id, metadata count and items, selected flag, callback, enabled
 * flag, transferability text. Equality and hashing include the callback, so props with identical
 * data but different lambda instances are not equal. The group props parcel each ticket through
 * these same methods.
 */
package com.galrotro.android.transfers.presentation.ticketselection

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents a single ticket for presentation in the ui
 */
class TicketSelectionTicketProps(
    val id: String,
    val ticketMeta: List<Parcelable>,
    val isSelected: Boolean,
    val onToggleSelected: (Boolean) -> Unit,
    val enabled: Boolean,
    val transferabilityText: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?) = other === this ||
            other is TicketSelectionTicketProps &&
            id == other.id &&
            ticketMeta == other.ticketMeta &&
            isSelected == other.isSelected &&
            onToggleSelected == other.onToggleSelected &&
            enabled == other.enabled &&
            transferabilityText == other.transferabilityText

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + ticketMeta.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + onToggleSelected.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (transferabilityText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketSelectionTicketProps(id=$id, ticketMeta=$ticketMeta, isSelected=$isSelected, onToggleSelected=$onToggleSelected, enabled=$enabled, transferabilityText=$transferabilityText)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(ticketMeta.size)
        for (meta in ticketMeta) {
            parcel.writeParcelable(meta, flags)
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // The lambda passed as onToggleSelected must be Serializable, since it is written with
        // Java serialization and the cast throws otherwise.
        parcel.writeSerializable(onToggleSelected as Serializable)
        parcel.writeInt(if (enabled) 1 else 0)
        // writeString accepts null, so a missing transferability text is read back as null.
        parcel.writeString(transferabilityText)
    }

    companion object CREATOR : Parcelable.Creator<TicketSelectionTicketProps> {
        /**
         * The unchecked cast is needed because readSerializable returns a plain Serializable that
         * must be turned back into the function type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TicketSelectionTicketProps {
            val id = parcel.readString()!!
            val ticketMetaSize = parcel.readInt()
            val ticketMeta = ArrayList<Parcelable>(ticketMetaSize)
            repeat(ticketMetaSize) {
                ticketMeta.add(parcel.readParcelable(TicketSelectionTicketProps::class.java.classLoader)!!)
            }
            return TicketSelectionTicketProps(
                id = id,
                ticketMeta = ticketMeta,
                isSelected = parcel.readInt() != 0,
                onToggleSelected = parcel.readSerializable() as (Boolean) -> Unit,
                enabled = parcel.readInt() != 0,
                transferabilityText = parcel.readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TicketSelectionTicketProps?>(size)
    }
}
