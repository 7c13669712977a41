/*
 * Holds one trending discovery entry (id, type strings, trending data, meta and rank values) that
 * can be read from JSON under the "trending_item" name and passed through an Android Parcel. The
 * write and read sides of the Parcel must list fields in the same order, and each nullable object
 * or number is preceded by a 0/1 presence flag.
 */
package com.galrotro.api.model.discovery.content

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.TrendingItemData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("trending_item")
public data class DiscoveryContentTrendingItem(
    public override var id: String,
    public override var type: String?,
    @SerialName("data_type")
    public override var _dataType: String?,
    @SerialName("style_type")
    public override var _styleType: String?,
    public var data: TrendingItemData?,
    public var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @SerialName("rank")
    public override var _rank: Long? = 0,
    @SerialName("parent_rank")
    public override var _parentRank: Long? = 0
) :
    DiscoveryContent(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Data-class copy is shallow, so the copy shares the same data and meta objects.
     */
    override fun makeCopy(): DiscoveryContent {
        return copy()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The four strings go first with no flag, because writeString itself handles null.
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this._dataType)
        dest.writeString(this._styleType)
        // Flag 0 means null with nothing after it; 1 means the nested object's own parcel data
        // follows.
        if (this.data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
        this.data!!.writeToParcel(dest, flags)
        }
        if (this.meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
        this.meta!!.writeToParcel(dest, flags)
        }
        if (this._rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, _rank = 5 writes 1 and then 5L, while a null rank writes only 0.
            dest.writeLong(this._rank!!)
        }
        if (this._parentRank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this._parentRank!!)
        }
    }

    public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<DiscoveryContentTrendingItem> =
        object : Parcelable.Creator<DiscoveryContentTrendingItem> {
            override fun newArray(size: Int): Array<DiscoveryContentTrendingItem?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): DiscoveryContentTrendingItem {
                // Arguments read in exactly the order writeToParcel wrote them; a reordering there
                // must be mirrored here, or later fields read the wrong bytes.
                return DiscoveryContentTrendingItem(
                    id = parcel.readString()!!,
                    type = parcel.readString(),
                    _dataType = parcel.readString(),
                    _styleType = parcel.readString(),
                    data = if (parcel.readInt() == 0) null else
                   parcelableCreator<TrendingItemData>().createFromParcel(parcel),
                    meta = if (parcel.readInt() == 0) null else
                    parcelableCreator<DiscoveryContentMeta>().createFromParcel(parcel),
                    _rank = if (parcel.readInt() == 0) null else parcel.readLong(),
                    _parentRank = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }
        }
    }
}
