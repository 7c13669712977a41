/*
 * Holds two min/max ranges for a price pill filter, one with fees and one without, read from the
 * JSON keys with_fees and without_fees and passed between Android components as a Parcelable.
 * Writing hands the parcel to each nested range in turn, and the Creator reads them back in that
 * same order.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPillFilterPriceRangeMetadata(
    @SerialName("with_fees")
    val withFees: ApiPillFilterRangeMetadata,
    @SerialName("without_fees")
    val withoutFees: ApiPillFilterRangeMetadata
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        withFees.writeToParcel(parcel, flags)
        withoutFees.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiPillFilterPriceRangeMetadata> = Creator()
    }

    class Creator : Parcelable.Creator<ApiPillFilterPriceRangeMetadata> {
        override fun createFromParcel(parcel: Parcel): ApiPillFilterPriceRangeMetadata {
            // Kotlin evaluates arguments left to right, so the first nested read fills withFees
            // and the second fills withoutFees, matching the write order; swapping either side
            // would silently exchange the two ranges.
            return ApiPillFilterPriceRangeMetadata(
                ApiPillFilterRangeMetadata.CREATOR.createFromParcel(parcel),
                ApiPillFilterRangeMetadata.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ApiPillFilterPriceRangeMetadata?> =
            arrayOfNulls(size)
    }
}
