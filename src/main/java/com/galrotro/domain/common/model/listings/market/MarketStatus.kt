/*
 * Holds two market switches, read from JSON keys listings_enabled and checkout_enabled, and passed
 * between Android components as a Parcelable that stores each flag as an int.
 */
package com.galrotro.domain.common.model.listings.market

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketStatus(
    @SerialName("listings_enabled") var listingsEnabled: Boolean,
    @SerialName("checkout_enabled") var checkoutEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes true as 1 and false as 0, in the same order that createFromParcel reads them
        // back.
        dest.writeInt(if (listingsEnabled) 1 else 0)
        dest.writeInt(if (checkoutEnabled) 1 else 0)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketStatus> = Creator()
    }

    class Creator : Parcelable.Creator<MarketStatus> {
        override fun newArray(size: Int): Array<MarketStatus?> {
            return arrayOfNulls(size)
        }

        /**
         * Treats any nonzero int as true.
         */
        override fun createFromParcel(parcel: Parcel): MarketStatus {
            return MarketStatus(
                listingsEnabled = parcel.readInt() != 0,
                checkoutEnabled = parcel.readInt() != 0
            )
        }
    }
}
