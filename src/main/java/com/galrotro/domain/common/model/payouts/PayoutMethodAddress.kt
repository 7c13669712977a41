/*
 * Holds a postal address for a payout method in which every part may be absent, and carries it
 * across Android components as a Parcelable. The JSON keys state, zip and city map onto region,
 * postalCode and locality. All six values are nullable strings, so they are written and read in
 * one fixed order with no null checks.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutMethodAddress(
    val address1: String? = null,
    val address2: String? = null,
    @SerialName("state")
    val region: String? = null,
    @SerialName("zip")
    val postalCode: String? = null,
    @SerialName("city")
    val locality: String? = null,
    val country: String? = "US"
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodAddress> = object : Parcelable.Creator<PayoutMethodAddress> {
            override fun newArray(size: Int): Array<PayoutMethodAddress?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): PayoutMethodAddress {
                // Each read value is passed explicitly, so a null country written to the parcel
                // comes back as null. The "US" default applies only when country is left out, for
                // example when the object is built in code or the JSON lacks that key.
                return PayoutMethodAddress(
                    address1 = parcel.readString(),
                    address2 = parcel.readString(),
                    region = parcel.readString(),
                    postalCode = parcel.readString(),
                    locality = parcel.readString(),
                    country = parcel.readString()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(region)
        dest.writeString(postalCode)
        dest.writeString(locality)
        // This write must stay last to match the final read in createFromParcel.
        dest.writeString(country)
    }
}
