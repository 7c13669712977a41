/*
 * Carries a market's customer-service details as five nullable strings that can travel either
 * through kotlinx.serialization or through an Android Parcel.
 */
package com.galrotro.domain.common.model.listings.market

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MarketCustomerService(
    @JvmField var checkout_explanation: String?,
    @JvmField var phone: String?,
    @JvmField var link: String?,
    @JvmField var email: String?,
    @JvmField var tos_link: String?,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCustomerService> = Creator()
    }

    class Creator : Parcelable.Creator<MarketCustomerService> {
        /**
         * Reads the strings in the same order that writeToParcel writes them, so adding, removing
         * or reordering a field must change both methods, or values land in the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): MarketCustomerService =
            MarketCustomerService(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<MarketCustomerService?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkout_explanation)
        dest.writeString(phone)
        dest.writeString(link)
        dest.writeString(email)
        dest.writeString(tos_link)
    }
}
