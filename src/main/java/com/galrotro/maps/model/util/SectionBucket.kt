/*
 * Holds map and section keys, a bucket number, an optional price and listings, and lets Android
 * pass the bucket between components as a Parcelable. Reading and writing use one shared field
 * order (mapKey, sectionKey, bucket, price, listing count, then the listings), so the parcel
 * constructor and writeToParcel must change together.
 */
package com.galrotro.maps.model.util

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.maps.model.listing.Listing
import java.math.BigDecimal

data class SectionBucket(
    val mapKey: String?,
    val sectionKey: String?,
    var bucket: Int = 0,
    var price: BigDecimal? = null,
    var listings: ArrayList<Listing> = arrayListOf(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        arrayListOf<Listing>().apply {
            repeat(parcel.readInt()) {
                add(Listing.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mapKey)
            writeString(sectionKey)
            writeInt(bucket)
            writeSerializable(price)
            // The size goes first so the parcel constructor knows how many listings to read back;
            // each listing then writes itself with flags 0.
            writeInt(listings.size)
            listings.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionBucket> {
            override fun createFromParcel(parcel: Parcel) = SectionBucket(parcel)

            override fun newArray(size: Int): Array<SectionBucket?> = arrayOfNulls(size)
        }
    }
}
