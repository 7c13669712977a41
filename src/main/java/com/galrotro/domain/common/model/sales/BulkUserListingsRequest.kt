/*
 * Carries the payout method type, currency and listings of a bulk listing request. It maps to a
 * JSON body through kotlinx.serialization with snake_case keys, and also works as an Android
 * Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair: the reader takes fields
 * in exactly the order the writer emits them, so changing one side alone corrupts every later
 * field.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
data class BulkUserListingsRequest(
    @SerialName("selected_payout_method_type_id")
    val selectedPayoutMethodTypeId: String,

    @SerialName("selected_currency_code")
    @Serializable(with = com.galrotro.domain.common.model.core.CurrencyCodeSerializer::class)
    val selectedCurrencyCode: com.galrotro.domain.common.model.core.CurrencyCode,

    @SerialName("listings")
    val listings: List<BulkUserListingRequest>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedPayoutMethodTypeId)
        // The currency code is written with no null flag, which matches the reader calling its
        // creator directly.
        selectedCurrencyCode.writeToParcel(dest, flags)
        // Size first, then each listing without a per-item null marker
        dest.writeInt(listings.size)
        for (listing in listings) {
            listing.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkUserListingsRequest> = object : Parcelable.Creator<BulkUserListingsRequest> {
            override fun newArray(size: Int): Array<BulkUserListingsRequest?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BulkUserListingsRequest {
                // Reads back in write order: id, currency code, count, then listings; a null id
                // here fails the non-null assertion.
                val selectedPayoutMethodTypeId = parcel.readString()!!
                val selectedCurrencyCode = parcelableCreator<com.galrotro.domain.common.model.core.CurrencyCode>().createFromParcel(parcel)
                val count = parcel.readInt()
                val listings = ArrayList<BulkUserListingRequest>(count)
                // With two listings the writer emitted 2 and then two listing payloads, so this
                // loop runs twice and leaves the parcel just past the last one.
                repeat(count) {
                    listings.add(parcelableCreator<BulkUserListingRequest>().createFromParcel(parcel))
                }
                return BulkUserListingsRequest(
                    selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
                    selectedCurrencyCode = selectedCurrencyCode,
                    listings = listings,
                )
            }
        }
    }
}
