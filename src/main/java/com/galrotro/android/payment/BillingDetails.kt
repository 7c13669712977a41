/*
 * Carries prefilled billing address values across Parcel boundaries through a hand-written
 * Parcelable implementation. Any field may be null, and every field is written and read as a
 * nullable string.
 */
package com.galrotro.android.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Billing address values that prefill the billing entry; a null value leaves its field as typed.
 */
data class BillingDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val country: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
) : Parcelable {

    /**
     * None of the fields is a file descriptor, so no special contents are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel holds no field names, so createFromParcel must read the eight values back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(country)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
    }

    /**
     * Android looks up the companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BillingDetails> {
        override fun createFromParcel(parcel: Parcel): BillingDetails = BillingDetails(
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            country = parcel.readString(),
            address1 = parcel.readString(),
            address2 = parcel.readString(),
            city = parcel.readString(),
            state = parcel.readString(),
            zip = parcel.readString(),
        )

        /**
         * Array slots start as null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<BillingDetails?> = arrayOfNulls(size)
    }
}
