/*
 * Models a third-party ticket fulfillment that kotlinx.serialization decodes from JSON, using
 * snake_case keys and a custom date serializer, and that Android passes between components through
 * a hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Each nullable field is preceded by an int presence flag.
 */
package com.galrotro.api.model.tickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class ThirdPartyFulfillment(
    @SerialName("id")
    val id: String,

    @SerialName("created_at")
    @Serializable(with = LocalDateSerializer::class)
    @JvmField
    val createdAt: Date,

    @SerialName("market")
    @JvmField
    val market: ThirdPartyMarket?,

    @SerialName("status")
    @JvmField
    val status: ThirdPartyStatus?,

    @SerialName("ticket_groups")
    @JvmField
    val ticketGroups: List<TicketGroup>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        // The Date is written as a Java Serializable, so the reader must cast readSerializable
        // back to Date.
        dest.writeSerializable(createdAt)
        // A 0 marks a null market and nothing follows it. A 1 is followed by the market's own
        // fields, written without a class name, so the reader calls ThirdPartyMarket.CREATOR
        // directly.
        if (market == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            market.writeToParcel(dest, flags)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        if (ticketGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many to read. For example,
            // two groups give 1, 2, group, group, while a null list gives just 0.
            dest.writeInt(ticketGroups.size)
            for (ticketGroup in ticketGroups) {
                // writeParcelable also stores each group's class name, which readParcelable
                // resolves with the class loader it is given.
                dest.writeParcelable(ticketGroup, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyFulfillment> = Creator()
    }

    class Creator : Parcelable.Creator<ThirdPartyFulfillment> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, because a mismatch would
         * shift every later read. For status, parcelableCreator from kotlinx.parcelize finds
         * ThirdPartyStatus's CREATOR, the counterpart of status.writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ThirdPartyFulfillment = ThirdPartyFulfillment(
            id = parcel.readString()!!,
            createdAt = parcel.readSerializable() as Date,
            market = if (parcel.readInt() == 0) null else ThirdPartyMarket.CREATOR.createFromParcel(parcel),
            status = if (parcel.readInt() == 0) null else parcelableCreator<ThirdPartyStatus>().createFromParcel(parcel),
            ticketGroups = if (parcel.readInt() == 0) null else buildList {
                val size = parcel.readInt()
                repeat(size) {
                    // The non-null assertion throws if an entry reads back as null.
                    add(parcel.readParcelable(ThirdPartyFulfillment::class.java.classLoader)!!)
                }
            },
        )

        override fun newArray(size: Int): Array<ThirdPartyFulfillment?> = arrayOfNulls(size)
    }
}
