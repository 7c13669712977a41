/*
 * Holds a map key, a bucket number, an optional price and a list of listings, and lets Android
 * pass the bucket between components as a Parcelable. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so any change to one must be made to the other.
 */
package com.galrotro.maps.model.util

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.maps.model.listing.Listing
import java.math.BigDecimal

data class RowBucket(
    val mapKey: String?,
    var bucket: Int = 0,
    var price: BigDecimal? = null,
    var listings: ArrayList<Listing> = arrayListOf(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        arrayListOf<Listing>().apply {
            // Reads the count written before the listings, then rebuilds that many listings from
            // the parcel; a count of zero gives an empty list.
            repeat(parcel.readInt()) {
                add(Listing.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mapKey)
            writeInt(bucket)
            writeSerializable(price)
            writeInt(listings.size)
            listings.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RowBucket> {
            override fun createFromParcel(parcel: Parcel) = RowBucket(parcel)

            override fun newArray(size: Int): Array<RowBucket?> = arrayOfNulls(size)
        }
    }
}
