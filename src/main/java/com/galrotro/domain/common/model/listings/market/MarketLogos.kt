/*
 * Holds four nullable logo strings, one for each display variant, and makes them serializable and
 * parcelable like the other market models.
 */
package com.galrotro.domain.common.model.listings.market

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MarketLogos(
    @JvmField var web: String?,
    @JvmField var android: String?,
    @JvmField var retina: String?,
    @JvmField var retina_sm: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketLogos> = Creator()
    }

    class Creator : Parcelable.Creator<MarketLogos> {
        /**
         * Reads the four strings in the order that writeToParcel writes them, so both methods must
         * be kept in step; a null string written by writeString comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): MarketLogos =
            MarketLogos(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<MarketLogos?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(web)
        dest.writeString(android)
        dest.writeString(retina)
        dest.writeString(retina_sm)
    }
}
