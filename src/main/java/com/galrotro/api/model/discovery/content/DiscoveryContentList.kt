/*
 * A list-type discovery content item, serialized under the name "list", holding an optional
 * DiscoveryList payload, meta and rank fields. makeCopy builds a copy with fresh nested objects.
 * Parceling is written by hand: writeToParcel and CREATOR must handle the fields in the same
 * order, with an int flag before each nullable nested object or Long.
 */
package com.galrotro.api.model.discovery.content

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.discovery.DiscoveryList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list")
public data class DiscoveryContentList(
  override var id: String,
  override var type: String?,
  @SerialName("data_type")
  override var _dataType: String?,
  @SerialName("style_type")
  override var _styleType: String?,
  public var data: DiscoveryList?,
  public var meta: DiscoveryContentMetaList? = DiscoveryContentMetaList(),
  @SerialName("rank")
  override var _rank: Long? = 0,
  @SerialName("parent_rank")
  override var _parentRank: Long? = 0,

  @SerialName("list_key")
  public var listKey: String?,
) : DiscoveryContent(), Parcelable {
  /**
   * data is copied through its own makeCopy and meta through copy, so the result gets new nested
   * instances instead of the original's.
   */
  override fun makeCopy(): DiscoveryContentList = copy(data = data?.makeCopy(), meta = meta?.copy())
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<DiscoveryContentList> = object : Parcelable.Creator<DiscoveryContentList> {
      override fun createFromParcel(parcel: Parcel) = DiscoveryContentList(
        id = parcel.readString()!!,
        type = parcel.readString(),
        _dataType = parcel.readString(),
        _styleType = parcel.readString(),
        data = if (parcel.readInt() == 0) null else DiscoveryList.CREATOR.createFromParcel(parcel),
        meta = if (parcel.readInt() == 0) null else parcelableCreator<DiscoveryContentMetaList>().createFromParcel(parcel),
        _rank = if (parcel.readInt() == 0) null else parcel.readLong(),
        _parentRank = if (parcel.readInt() == 0) null else parcel.readLong(),
        listKey = parcel.readString(),
      )
      override fun newArray(size: Int) = arrayOfNulls<DiscoveryContentList?>(size)
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(type)
    out.writeString(_dataType)
    out.writeString(_styleType)
    if (data == null) out.writeInt(0) else {
      out.writeInt(1)
      data?.writeToParcel(out, flags)
    }
    if (meta == null) out.writeInt(0) else {
      out.writeInt(1)
      meta?.writeToParcel(out, flags)
    }
    // For example, _rank = 5 writes 1 then 5. A null _rank writes only 0, and reading it back
    // gives null, not the default 0.
    if (_rank == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeLong(_rank!!)
    }
    if (_parentRank == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeLong(_parentRank!!)
    }
    // listKey is written last. A new field must take the same position here and in
    // createFromParcel.
    out.writeString(listKey)
  }
}
