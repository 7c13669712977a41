/*
 * Holds a buyer's optional email and phone for checkout, serializable through
 * kotlinx.serialization and passable between Android components as a Parcelable. The parcel is
 * written and read field by field, so both sides must keep the same order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseContact(
    var email: String? = null,
    var phone: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Email is written before phone, and createFromParcel reads them in that same order;
        // swapping either side would swap the two values.
        with(dest) {
            writeString(email)
            writeString(phone)
        }
    }

    /**
     * Uses the data class copy(), so the result is a separate instance with the same two field
     * values.
     */
    fun makeCopy(): PurchaseContact = copy()

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PurchaseContact> {
                override fun createFromParcel(parcel: Parcel) =
                    PurchaseContact(
                        parcel.readString(),
                        parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<PurchaseContact>(size)
            }
    }
}
