// Stand-in for Google Play services Identity (com.google.android.gms.identity), which no registry here serves: only what the app calls.
package com.google.android.gms.identity.intents.model

import android.os.Parcel
import android.os.Parcelable

/** A postal address with the buyer's name and phone number, as handed back by a wallet. */
public class UserAddress private constructor(
    public val name: String?,
    public val address1: String?,
    public val address2: String?,
    public val locality: String?,
    public val administrativeArea: String?,
    public val postalCode: String?,
    public val countryCode: String?,
    public val phoneNumber: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Eight plain strings go out in this fixed order, and createFromParcel reads them back in
        // the same order; Play services' UserAddress instead writes a safe-parcel layout with more
        // fields.
        dest.writeString(name)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(locality)
        dest.writeString(administrativeArea)
        dest.writeString(postalCode)
        dest.writeString(countryCode)
        dest.writeString(phoneNumber)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(source: Parcel): UserAddress = UserAddress(
                name = source.readString(),
                address1 = source.readString(),
                address2 = source.readString(),
                locality = source.readString(),
                administrativeArea = source.readString(),
                postalCode = source.readString(),
                countryCode = source.readString(),
                phoneNumber = source.readString(),
            )

            override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
        }
    }
}
