/*
 * Holds one gallery row, which can be sent through kotlinx serialization or an Android Parcel.
 * writeToParcel writes the row type name, the item count, each item and then rowId. Creator reads
 * these back in the same order and rebuilds the items as a persistent list. CREATOR gives the
 * framework that Creator.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
public data class UgcAssetGalleryRow(
    public val rowType: AssetGalleryRowType,
    public val items: ImmutableList<UgcAssetGalleryItem>,
    public val rowId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // The enum is stored by name, so valueOf on read throws if that name is not a constant of
        // AssetGalleryRowType.
        writeString(rowType.name)
        // The count prefix tells createFromParcel how many items to read before it reaches rowId.
        writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        writeString(rowId)
    }

    public class Creator : Parcelable.Creator<UgcAssetGalleryRow> {
        override fun createFromParcel(parcel: Parcel): UgcAssetGalleryRow = with(parcel) {
            val rowType = AssetGalleryRowType.valueOf(readString()!!)
            val size = readInt()
            val list = ArrayList<UgcAssetGalleryItem>(size)
            repeat(size) {
                list.add(parcelableCreator<UgcAssetGalleryItem>().createFromParcel(parcel))
            }
            val itemList = list.toPersistentList()
            UgcAssetGalleryRow(
                rowType = rowType,
                items = itemList,
                rowId = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UgcAssetGalleryRow?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UgcAssetGalleryRow> = Creator()
    }
}
