/*
 * Describes a coupon applied to a cart. It is decoded from JSON, where a missing is_removable
 * defaults to false, and it can be parcelled with the same field order on both sides.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CartCoupon(
    val code: String,
    val description: String,
    @SerialName("is_removable")
    val isRemovable: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(code)
            writeString(description)
            // The flag is stored as an int, 1 or 0. The reader treats any nonzero value as true.
            writeInt(if (isRemovable) 1 else 0)
        }
    }

    public class Creator : Parcelable.Creator<CartCoupon> {
        override fun createFromParcel(parcel: Parcel): CartCoupon = CartCoupon(
            code = parcel.readString()!!,
            description = parcel.readString()!!,
            isRemovable = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<CartCoupon?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CartCoupon> = Creator()
    }
}
