/*
 * Models a persistent My Tickets card that kotlinx.serialization handles under the
 * "persistent_card" type name and that is also Parcelable by hand. writeToParcel and CREATOR must
 * use the same field order: id, flagged localMetadata, flagged meta, data, then rawStyleType.
 */
package com.galrotro.domain.common.model.mytickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "persistent_card")
public data class MyTicketsCard(

    override val id: String,

    override var localMetadata: LocalMetadata?,
    override val meta: MetaDefault?,
    public var data: MyTicketsCardPointerData,
    @SerialName(value = "style_type")
    override val rawStyleType: String? = null
) : MyTicketsBuzzfeedContent(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Each nullable nested object is preceded by an int flag, 0 for null and 1 for present,
        // which createFromParcel checks before calling a creator.
        if (localMetadata == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            localMetadata!!.writeToParcel(dest, flags)
        }
        if (meta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        // data is non-null, so it is written with no flag.
        data.writeToParcel(dest, flags)
        // rawStyleType may be null; writeString and readString carry that null through.
        dest.writeString(rawStyleType)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MyTicketsCard> =
            object : Parcelable.Creator<MyTicketsCard> {
                // Reads in exactly the write order, since Parcel fields have no names.
                override fun createFromParcel(source: Parcel): MyTicketsCard = MyTicketsCard(
                    id = source.readString()!!,
                    localMetadata = if (source.readInt() == 0) null else LocalMetadata.CREATOR.createFromParcel(
                        source
                    ),
                    meta = if (source.readInt() == 0) null else parcelableCreator<MetaDefault>().createFromParcel(source),
                    data = MyTicketsCardPointerData.CREATOR.createFromParcel(source),
                    rawStyleType = source.readString()
                )

                override fun newArray(size: Int): Array<MyTicketsCard?> = arrayOfNulls(size)
            }
    }
}
