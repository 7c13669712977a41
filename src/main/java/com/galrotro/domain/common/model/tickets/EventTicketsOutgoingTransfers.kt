/*
 * Holds a list of outgoing ticket transfers and a header, built from JSON through
 * kotlinx.serialization and carried between Android components with a hand-written Parcel format.
 * Each writeToParcel puts a field into the parcel, and the matching CREATOR reads it back in the
 * same order, so both sides must change together. A nullable list is written as a 0 or 1 presence
 * flag, then a count, then its items.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTicketsOutgoingTransfers(
    val data: List<Transfer>? = null,
    /**
     * Outgoing transfer header.
     */
    val header: String? = null,
) : Parcelable {
    /**
     * The id comes from the transfer_id key through StringAsNumberSerializer. The other fields use
     * their property names as keys.
     */
    @Serializable
    data class Transfer(
        /**
         * Outgoing transfer header.
         */
        override val header: String? = null,
        @SerialName("transfer_id")
        @Serializable(with = StringAsNumberSerializer::class)
        override val id: String,
        @SerialName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        /**
         * Total value for the transfer.
         */
        override val total: CurrencyValue? = null,
        /**
         * Text explaining the transfer.
         */
        override val description: String? = null,
    ) : ListingTransferData, Parcelable {
        /**
         * Returns the ListingTransferData default result unchanged.
         */
        override fun isOnlyNflListing(): Boolean = super.isOnlyNflListing()

        /**
         * Only actions is replaced and every other field is kept. The result is typed as the
         * interface, so callers holding a ListingTransferData can update actions without knowing
         * the concrete class.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData =
            this.copy(actions = updatedActions)

        // Getter only, so it is not part of the serialized form
        override val ticketGroupId: String?
            get() = null

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Transfer> {
                override fun newArray(size: Int): Array<Transfer?> = arrayOfNulls(size)

                // Reads fields in the exact order writeToParcel writes them. id is written from a
                // non-null property, so the !! holds only for parcels produced by writeToParcel.
                override fun createFromParcel(parcel: Parcel): Transfer {
                    return Transfer(
                        header = parcel.readString(),
                        id = parcel.readString()!!,
                        ticketMeta = if (parcel.readInt() == 0) null else mutableListOf<TicketMeta>().apply {
                            // The count is read once, as the loop bound. For example, flag 1
                            // followed by count 2 reads two TicketMeta entries. Flag 1 followed by
                            // count 0 gives an empty list, not null.
                            for (i in 0 until parcel.readInt()) {
                                add(TicketMeta.CREATOR.createFromParcel(parcel))
                            }
                        },
                        actions = if (parcel.readInt() == 0) null else mutableListOf<ListingTransferData.Action>().apply {
                            for (i in 0 until parcel.readInt()) {
                                // Actions are found through parcelableCreator, not through a
                                // CREATOR field as TicketMeta is.
                                add(parcelableCreator<ListingTransferData.Action>().createFromParcel(parcel))
                            }
                        },
                        total = if (parcel.readInt() == 0) null else parcelableCreator<CurrencyValue>().createFromParcel(parcel),
                        description = parcel.readString(),
                    )
                }

            }
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.header)
            parcel.writeString(this.id)
            // Without this flag, a null list and an empty list would look the same to the reader.
            if (ticketMeta == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ticketMeta.size)
                ticketMeta.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            if (actions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(actions.size)
                actions.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                total.writeToParcel(parcel, flags)
            }
            parcel.writeString(this.description)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is presence flag, count, each Transfer, then header. CREATOR reads in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeString(header)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTicketsOutgoingTransfers> {
            override fun newArray(size: Int): Array<EventTicketsOutgoingTransfers?> = arrayOfNulls(size)

            // Each Transfer is read with Transfer.CREATOR before header. Reading header first
            // would misread the bytes.
            override fun createFromParcel(source: Parcel): EventTicketsOutgoingTransfers {
                return EventTicketsOutgoingTransfers(
                    data = if (source.readInt() == 0) null else mutableListOf<Transfer>().apply {
                        for (i in 0 until source.readInt()) {
                            add(Transfer.CREATOR.createFromParcel(source))
                        }
                    },
                    header = source.readString()
                )
            }
        }
    }
}
