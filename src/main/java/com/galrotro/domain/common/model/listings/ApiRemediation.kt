/*
 * Holds a remediation payload that kotlinx.serialization decodes from snake_case JSON keys, and
 * lets it pass through Android Parcels using a hand-written writeToParcel and CREATOR pair.
 * createFromParcel must read fields in exactly the order writeToParcel writes them. The raw method
 * string is kept as is and parsed only when read.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiRemediation(
  val body: String,
  @SerialName("image_url")
  val imageUrl: String,
  @SerialName("method")
  val _method: String,
  @SerialName("presale_list_title")
  val presaleListTitle: String,
  val presales: List<ApiPresale>? = null,
  @SerialName("skip_remediation_text")
  val skipRemediationText: String,
  val title: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(body)
    dest.writeString(imageUrl)
    dest.writeString(_method)
    dest.writeString(presaleListTitle)
    // A 0/1 marker comes first, then the size and each element, so a null list and an empty list
    // stay distinct after a round trip.
    if (presales == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(presales.size)
      presales.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    dest.writeString(skipRemediationText)
    dest.writeString(title)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ApiRemediation> = object : Parcelable.Creator<ApiRemediation> {
      override fun createFromParcel(parcel: Parcel): ApiRemediation {
        // These fields are non-null, so a null string read here throws.
        val body = parcel.readString()!!
        val imageUrl = parcel.readString()!!
        val _method = parcel.readString()!!
        val presaleListTitle = parcel.readString()!!
        // Reads the marker, then the size, then each element, mirroring the write order.
        val presales: List<ApiPresale>? = if (parcel.readInt() == 0) null else mutableListOf<ApiPresale>().apply {
            repeat(times = parcel.readInt()) {
              add(ApiPresale.CREATOR.createFromParcel(parcel))
            }
          }
        val skipRemediationText = parcel.readString()!!
        val title = parcel.readString()!!
        return ApiRemediation(body,imageUrl,_method,presaleListTitle,presales,skipRemediationText,title)
      }

      override fun newArray(size: Int): Array<ApiRemediation?> = arrayOfNulls(size)
    }
  }

  /**
   * The string is parsed again on every access; the result is not cached.
   */
  public val method: ListingRemediationMethod
    get() = ListingRemediationMethod.parse(_method)
}
