/*
 * Carries user listings decoded from a JSON "listings" field and passes them between Android
 * components in a hand-written Parcel layout: an Int count, then each listing's own parcel data.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkGetUserListingsResponse(
    @SerialName("listings")
    val listings: List<BulkUserListing>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first so createFromParcel knows how many listings to read; reading
        // must follow this same order.
        dest.writeInt(this.listings.size)
        this.listings.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BulkGetUserListingsResponse> = object : Parcelable.Creator<BulkGetUserListingsResponse> {

            override fun createFromParcel(source: Parcel): BulkGetUserListingsResponse = source.run {
                val count = readInt()
                val listings = ArrayList<BulkUserListing>(count).apply {
                    repeat(count) {
                        // Listings are rebuilt in the order written, each reading its own data in
                        // turn from the shared Parcel.
                        this += BulkUserListing.CREATOR.createFromParcel(source)
                    }
                }
                BulkGetUserListingsResponse(listings)
            }

            override fun newArray(size: Int): Array<BulkGetUserListingsResponse?> = arrayOfNulls(size)
        }
    }
}
