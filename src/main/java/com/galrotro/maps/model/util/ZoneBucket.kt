/*
 * Holds a zone key, two map key strings, a required price, a bucket number and the zone's
 * listings, and lets Android pass the bucket between components as a Parcelable. The parcel
 * constructor mirrors writeToParcel field by field, so the order mapKeyString, zoneKey, mapKey,
 * price, bucket, listing count, listings must stay the same in both.
 */
package com.galrotro.maps.model.util

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.maps.model.listing.Listing
import java.math.BigDecimal

data class ZoneBucket(
    val mapKeyString: String?,
    val zoneKey: String,
    var mapKey: String?,
    var price: BigDecimal,
    var bucket: Int,
    var listings: List<Listing>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        arrayListOf<Listing>().apply {
            repeat(parcel.readInt()) {
                add(Listing.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mapKeyString)
            writeString(zoneKey)
            writeString(mapKey)
            writeSerializable(price)
            writeInt(bucket)
            writeInt(listings.size)
            listings.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZoneBucket> {
            override fun createFromParcel(parcel: Parcel) = ZoneBucket(parcel)

            override fun newArray(size: Int): Array<ZoneBucket?> = arrayOfNulls(size)
        }
    }
}
