/*
 * Holds one discount code label. It is decoded from JSON and hand-written as a Parcelable whose
 * parcel form is only the label string.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UserDiscountCode(
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiscountCode> = object : Parcelable.Creator<UserDiscountCode> {
            // The !! throws if a null string is read here; writeToParcel writes the non-null
            // label.
            override fun createFromParcel(source: Parcel) = UserDiscountCode(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<UserDiscountCode?>(size)
        }
    }
}
