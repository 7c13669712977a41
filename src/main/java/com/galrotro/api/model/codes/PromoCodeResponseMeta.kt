/*
 * Carries the discount id returned when a promo code is added. It is read from JSON under
 * added_discount_id and passed between Android components as a Parcelable holding that single
 * long.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoCodeResponseMeta(@SerialName("added_discount_id") val addedDiscountId: Long) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(addedDiscountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCodeResponseMeta> = object : Parcelable.Creator<PromoCodeResponseMeta> {
            // Reads back exactly the one long that writeToParcel wrote.
            override fun createFromParcel(source: Parcel) = PromoCodeResponseMeta(source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<PromoCodeResponseMeta?>(size)
        }
    }
}
