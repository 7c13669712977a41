/*
 * Models a list-type content item decoded from JSON, where the "type" and "style_type" keys fill
 * headingType and rawStyleType, and carries it through an Android Parcel by hand. writeToParcel
 * and Creator.createFromParcel must keep one field order: id, list data, heading name, flagged
 * meta, flagged local metadata, raw style. Vertical lists also report that further pages load
 * automatically.
 */
package com.galrotro.domain.common.model.mytickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The response from a 'list' type call to buzzfeed.
 */
@Serializable
@SerialName("list")
@JsonClassDiscriminator(discriminator = "data_type")
data class MyTicketsBuzzfeedContentList(
    override val id: String,
    val data: MyTicketsBuzzfeedList,
    @SerialName("type")
    @Serializable(with = HeadingTypeSerializer::class)
    val headingType: HeadingType = HeadingType.UNKNOWN,
    override val meta: Meta?,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {

    /**
     * @return true if this is a vertical list style
     */
    val isVerticalList: Boolean
        get() {
            return styleType == MyTicketsBuzzfeedStyleType.LIST_VERTICAL
        }

    /**
     * Returns true if further pages should be loaded automatically, which is the case for vertical lists.
     */
    fun shouldAutoPaginate(): Boolean = isVerticalList

    class Creator : Parcelable.Creator<MyTicketsBuzzfeedContentList> {
        override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentList {
            // Reads fields in the exact order writeToParcel writes them; a leading int of 0 marks
            // an absent meta or local metadata, and any other value means the object follows.
            return MyTicketsBuzzfeedContentList(
                id = parcel.readString()!!,
                data = MyTicketsBuzzfeedList.CREATOR.createFromParcel(parcel),
                headingType = HeadingType.valueOf(parcel.readString()!!),
                meta = if (parcel.readInt() == 0) null else parcelableCreator<Meta>().createFromParcel(parcel),
                localMetadata = if (parcel.readInt() != 0) MyTicketsBuzzfeedContent.LocalMetadata.CREATOR.createFromParcel(parcel) else null,
                rawStyleType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsBuzzfeedContentList> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0 or 1 flag before each nullable object so the reader knows whether to decode one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        data.writeToParcel(dest, flags)
        // Stores the enum by name, which createFromParcel restores with valueOf, so renaming a
        // HeadingType constant breaks reading parcels written with the old name.
        dest.writeString(headingType.name)
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        if (localMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // localMetadata is a var, so Kotlin gives no smart cast after the null check and !! is
            // needed.
            localMetadata!!.writeToParcel(dest, flags)
        }
        dest.writeString(rawStyleType)
    }
}
