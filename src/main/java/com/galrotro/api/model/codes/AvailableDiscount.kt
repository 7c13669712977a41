/*
 * Carries one discount offer, decoded from JSON by kotlinx.serialization with snake_case keys
 * mapped onto camelCase properties, and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, since the parcel stores values by
 * position without names.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableDiscount(
    val id: Long,
    val label: String,
    val description: String?,
    val discount: Double,
    @SerialName("discount_type")
    val discountType: String,
    val expiration: String?,
    @SerialName("currency_code")
    val currencyCode: String?,
    @SerialName("category_type")
    val categoryType: String?
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(label)
    dest.writeString(description)
    dest.writeDouble(discount)
    dest.writeString(discountType)
    dest.writeString(expiration)
    dest.writeString(currencyCode)
    dest.writeString(categoryType)
  }

  /**
   * Zero marks that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AvailableDiscount> =
        object : Parcelable.Creator<AvailableDiscount> {
          override fun createFromParcel(parcel: Parcel): AvailableDiscount {
            // Reads fields in exactly the order writeToParcel wrote them; label and discountType
            // use !! because they were written from non-null properties, so a parcel in another
            // layout fails here.
            return AvailableDiscount(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
          }

          override fun newArray(size: Int): Array<AvailableDiscount?> {
            return arrayOfNulls(size)
          }
        }
  }
}
