/*
 * Defines a banner discovery item that serializes under the "banner" type name with snake_case
 * keys and can travel through Android Parcels. writeToParcel writes the fields in a fixed order,
 * putting an int flag before meta, rank and parent rank (0 for null, 1 for a value). CREATOR reads
 * them back in that same order, so any field change must be made in both places.
 */
package com.galrotro.api.model.discovery.content

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.BannerData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("banner")
data class DiscoveryContentBanner @JvmOverloads constructor(
  override var id: String,
  override var type: String?,
  @SerialName("data_type")
  override var _dataType: String?,
  @SerialName("style_type")
  override var _styleType: String?,
  var data: BannerData,
  var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
  @SerialName("rank")
  override var _rank: Long? = 0L,
  @SerialName("parent_rank")
  override var _parentRank: Long? = 0L
) : DiscoveryContent(), Parcelable {

  /**
   * The data-class copy is shallow, so the copy shares the same BannerData and meta objects.
   */
  override fun makeCopy(): DiscoveryContent = copy()

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(type)
    dest.writeString(_dataType)
    dest.writeString(_styleType)
    // Data is non-null, so it is written without a presence flag.
    data.writeToParcel(dest, flags)
    val m = meta
    if (m == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      m.writeToParcel(dest, flags)
    }
    val r = _rank
    if (r == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(r)
    }
    val pr = _parentRank
    if (pr == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(pr)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DiscoveryContentBanner> = object : Parcelable.Creator<DiscoveryContentBanner> {
      // Id was written from a non-null property, so the non-null assertion holds for parcels this
      // class wrote.
      override fun createFromParcel(parcel: Parcel) = DiscoveryContentBanner(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcelableCreator<BannerData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<DiscoveryContentMeta>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
      )

      // Returns an array of the requested size filled with nulls.
      override fun newArray(size: Int): Array<DiscoveryContentBanner?> = arrayOfNulls(size)
    }
  }
}
