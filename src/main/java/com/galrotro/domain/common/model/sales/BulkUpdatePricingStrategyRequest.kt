/*
 * Carries a list of pricing-strategy updates as a serializable, parcelable request. writeToParcel
 * writes the element count followed by each update's own parcel form, and CREATOR reads the count
 * and then rebuilds that many updates through BulkUpdatePricingStrategyUpdate.CREATOR, so element
 * layout is owned by that type.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdatePricingStrategyRequest(
    val updates: List<BulkUpdatePricingStrategyUpdate>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix is the only thing telling the reader how many update records follow.
        dest.writeInt(updates.size)
        updates.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkUpdatePricingStrategyRequest> =
            object : Parcelable.Creator<BulkUpdatePricingStrategyRequest> {
                override fun createFromParcel(parcel: Parcel): BulkUpdatePricingStrategyRequest {
                    val size = parcel.readInt()
                    val updates = ArrayList<BulkUpdatePricingStrategyUpdate>(size)
                    // Each createFromParcel call consumes one update's fields from the current
                    // parcel position, so three written updates are read back in order as three
                    // elements; a count of zero yields an empty list.
                    repeat(size) {
                        updates.add(
                            BulkUpdatePricingStrategyUpdate.CREATOR.createFromParcel(parcel)
                        )
                    }
                    return BulkUpdatePricingStrategyRequest(updates)
                }

                override fun newArray(size: Int): Array<BulkUpdatePricingStrategyRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
