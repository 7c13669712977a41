/*
 * Wraps the list of available discount codes decoded from JSON under available_discounts. It
 * parcels the list as a count followed by each code's own parcel form. The CREATOR mirrors this by
 * reading the count and then calling UserDiscountCode.CREATOR that many times.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDiscountCodesResponse(
    @SerialName(value = "available_discounts") val availableDiscounts: List<UserDiscountCode>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many entries follow, so an empty list writes just 0
        // and reads back as an empty list.
        dest.writeInt(availableDiscounts.size)
        availableDiscounts.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiscountCodesResponse> = object : Parcelable.Creator<UserDiscountCodesResponse> {
            override fun createFromParcel(source: Parcel) = UserDiscountCodesResponse(
                mutableListOf<UserDiscountCode>().apply {
                    repeat(source.readInt()) {
                        add(UserDiscountCode.CREATOR.createFromParcel(source))
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<UserDiscountCodesResponse?>(size)
        }
    }
}
