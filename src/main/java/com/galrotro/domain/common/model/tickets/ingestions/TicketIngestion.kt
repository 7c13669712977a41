/*
 * Models a ticket ingestion record that kotlinx.serialization reads from JSON, with snake_case
 * keys and created_at parsed by LocalDateSerializer, and that Android can pass between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must handle fields in the same
 * order: id, meta, a presence flag plus status, createdAt, pdfFilename, then a presence flag, a
 * count and each ticket group. Changing one side without the other shifts every later read.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketIngestion(
    @JvmField
    var id: Long = 0,
    var meta: Meta? = null,
    @JvmField
    var status: TicketIngestionStatus? = null,
    @SerialName("created_at")
    @Serializable(with = LocalDateSerializer::class)
    @JvmField
    var createdAt: Date? = null,
    @SerialName("pdf_filename")
    @JvmField
    var pdfFilename: String? = null,
    @SerialName("ticket_groups")
    @JvmField
    var ticketGroups: List<TicketGroup>? = null
) : Parcelable {

    // PARCELABLE
    // ----------------

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(meta, flags)
        // A 0/1 flag goes before status so the reader at the status read can tell a null status
        // from a written one.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status?.writeToParcel(dest, flags)
        }
        dest.writeSerializable(createdAt)
        dest.writeString(pdfFilename)
        if (ticketGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the groups. For example, two groups write 1, 2, group0,
            // group1.
            dest.writeInt(ticketGroups?.size!!)
            for (i in ticketGroups?.indices!!) {
                dest.writeParcelable(ticketGroups!![i], flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketIngestion> = Creator()
    }

    class Creator : Parcelable.Creator<TicketIngestion> {
        override fun createFromParcel(parcel: Parcel): TicketIngestion {
            val id = parcel.readLong()
            val meta = parcel.readParcelable<Meta>(TicketIngestion::class.java.classLoader)

            val status: TicketIngestionStatus? = if (parcel.readInt() == 0) {
                null
            } else {
                // Status is read through the Parcelize creator, so it must read exactly what
                // status.writeToParcel wrote.
                parcelableCreator<TicketIngestionStatus>().createFromParcel(parcel)
            }
            // Date is Serializable, so a written null reads back as null.
            val createdAt = parcel.readSerializable() as Date?
            val pdfFilename = parcel.readString()

            var ticketGroups: MutableList<TicketGroup>? = null
            // A flag of 0 leaves ticketGroups null, which keeps null distinct from an empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ticketGroups = ArrayList(size)
                var i = 0
                while (i != size) {
                    // The !! throws if a group read back as null.
                    ticketGroups.add(parcel.readParcelable<TicketGroup>(TicketIngestion::class.java.classLoader)!!)
                    i++
                }
            }

            return TicketIngestion(
                id,
                meta,
                status,
                createdAt,
                pdfFilename,
                ticketGroups
            )

        }

        override fun newArray(size: Int): Array<TicketIngestion?> {
            return arrayOfNulls(size)
        }
    }


}
