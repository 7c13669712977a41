/*
 * Holds one listing id with the bulk pricing strategy to apply to it, serialized to JSON under
 * snake_case keys and passed between Android components as a hand-written Parcelable.
 * writeToParcel writes the id and then hands the same parcel to the strategy's own writeToParcel.
 * Creator reads back in that order, so both sides must change together.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdatePricingStrategyUpdate(
    @SerialName("listing_id")
    val listingId: String,
    @SerialName("pricing_strategy")
    val pricingStrategy: BulkPricingStrategy
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingId)
        pricingStrategy.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkUpdatePricingStrategyUpdate> = Creator()
    }

    class Creator : Parcelable.Creator<BulkUpdatePricingStrategyUpdate> {
        /**
         * The strategy is read from wherever the id read stopped, so it depends on the strategy's
         * own read matching its write. A null id in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): BulkUpdatePricingStrategyUpdate {
            return BulkUpdatePricingStrategyUpdate(
                parcel.readString()!!,
                parcelableCreator<BulkPricingStrategy>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BulkUpdatePricingStrategyUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
