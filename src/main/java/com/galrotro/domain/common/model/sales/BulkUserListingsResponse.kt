/*
 * Carries the payout method and listings returned for a bulk listing request, decoded from JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable. The parcel holds
 * the payout method, then the listing count, then each listing, and createFromParcel must read
 * them in that same order.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.payouts.PayoutMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkUserListingsResponse(
    @SerialName("payout_method")
    val payoutMethod: PayoutMethod,

    @SerialName("listings")
    val listings: List<BulkUserListing>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The payout method goes first with no null flag, matching the reader, which calls
        // PayoutMethod.CREATOR directly.
        payoutMethod.writeToParcel(dest, flags)
        // Size first, then each listing without a per-item null marker
        dest.writeInt(listings.size)
        for (listing in listings) {
            listing.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkUserListingsResponse> = object : Parcelable.Creator<BulkUserListingsResponse> {
            override fun newArray(size: Int): Array<BulkUserListingsResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BulkUserListingsResponse {
                val payoutMethod = PayoutMethod.CREATOR.createFromParcel(parcel)
                val count = parcel.readInt()
                // The count sizes the list up front; with three listings, the writer's 3 makes the
                // loop read exactly three listing payloads.
                val listings = ArrayList<BulkUserListing>(count)
                repeat(count) {
                    listings.add(BulkUserListing.CREATOR.createFromParcel(parcel))
                }
                return BulkUserListingsResponse(
                    payoutMethod = payoutMethod,
                    listings = listings,
                )
            }
        }
    }
}
