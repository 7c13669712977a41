/*
 * Holds an optional recommended price for an optional quantity range, decoded from JSON by
 * kotlinx.serialization and passed between Android components through a hand-written Parcelable
 * whose writer and creator must agree on field order.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkPriceRecommendation(

    @Contextual
    @SerialName("range_min")
    val rangeMin: BigDecimal?,

    @Contextual
    @SerialName("range_max")
    val rangeMax: BigDecimal?,

    @Contextual
    @SerialName("price")
    val price: BigDecimal?
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Fields are written in declaration order; createFromParcel reads them back positionally in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(rangeMin)
        dest.writeSerializable(rangeMax)
        dest.writeSerializable(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPriceRecommendation> = object : Parcelable.Creator<BulkPriceRecommendation> {
            // Nullable casts keep null fields null after the round trip.
            override fun createFromParcel(parcel: Parcel) = BulkPriceRecommendation(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int) = arrayOfNulls<BulkPriceRecommendation>(size)
        }
    }
}
