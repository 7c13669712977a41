/*
 * Wraps a single campaign code string so it can be decoded with kotlinx.serialization and sent
 * through a Parcel, where that string is the only value stored.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CampaignDiscountCode(val code: String) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CampaignDiscountCode> = object : Parcelable.Creator<CampaignDiscountCode> {
          // The !! holds because writeToParcel writes the non-null code property.
          override fun createFromParcel(parcel: Parcel): CampaignDiscountCode = CampaignDiscountCode(parcel.readString()!!)

          override fun newArray(size: Int): Array<CampaignDiscountCode?> = arrayOfNulls(size)
        }
  }
}
