/*
 * Holds one serializable market record and writes its Android Parcel form by hand. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: logos, status,
 * displayName, name, id, characteristics, customer service, then the optional seller name. Nested
 * values are written through their own writeToParcel and read back through their creators.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class Market(
    val logos: ApiLogos,
    val marketStatus: ApiMarketStatus,
    val displayName: String,
    val name: String,
    val id: Long,
    val characteristics: ApiMarketCharacteristics,
    val customerService: ApiCustomerServiceInfo,
    val prettySellerName: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout, so reordering them without matching the
     * reader shifts and corrupts every field that follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        logos.writeToParcel(this, flags)
        marketStatus.writeToParcel(this, flags)
        writeString(displayName)
        writeString(name)
        writeLong(id)
        characteristics.writeToParcel(this, flags)
        customerService.writeToParcel(this, flags)
        writeString(prettySellerName)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Market> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // A null displayName or name read from the parcel throws here, while
                // prettySellerName alone may come back null.
                Market(
                    parcelableCreator<ApiLogos>().createFromParcel(this),
                    parcelableCreator<ApiMarketStatus>().createFromParcel(this),
                    readString()!!,
                    readString()!!,
                    readLong(),
                    ApiMarketCharacteristics.CREATOR.createFromParcel(this),
                    parcelableCreator<ApiCustomerServiceInfo>().createFromParcel(this),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<Market?> = arrayOfNulls(size)
        }
    }
}
