/*
 * Holds a discovery content entry that points to a DiscoveryListResource, read and written as JSON
 * under the "list_pointer" type with snake_case keys, and passed between Android components
 * through a hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order: four strings, the nested resource, then each nullable Long as a
 * presence flag followed by its value.
 */
package com.galrotro.api.model.discovery.content

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.discovery.DiscoveryListResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list_pointer")
data class DiscoveryContentListPointer @JvmOverloads constructor(
  override var id: String,
  override var type: String?,
  @SerialName("data_type")
  override var _dataType: String?,
  @SerialName("style_type")
  override var _styleType: String?,
  var data: DiscoveryListResource,
  @SerialName("rank")
  override var _rank: Long? = 0,
  @SerialName("parent_rank")
  override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

  /**
   * The data class copy() is shallow, so the copy shares the same data resource instance.
   */
  override fun makeCopy(): DiscoveryContentListPointer {
    return copy()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(id)
    writeString(type)
    writeString(_dataType)
    writeString(_styleType)
    // The resource writes itself inline, so its own creator must read it back from the same
    // position.
    data.writeToParcel(parcel, flags)
    // A null rank writes only the flag 0, while a rank of 5 writes 1 and then 5.
    if (_rank == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(_rank!!)
    }
    if (_parentRank == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(_parentRank!!)
    }
  }

  class Creator : Parcelable.Creator<DiscoveryContentListPointer> {
    override fun createFromParcel(parcel: Parcel): DiscoveryContentListPointer {
      // The id is read with !!, so a parcel holding a null id throws here.
      return DiscoveryContentListPointer(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcelableCreator<DiscoveryListResource>().createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
      )
    }

    override fun newArray(size: Int): Array<DiscoveryContentListPointer?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DiscoveryContentListPointer> = Creator()
  }
}
