/*
 * Holds one listing's price figures as BigDecimal values, both display and raw amounts, plus a
 * CostItemization breakdown. It is encoded two ways: by kotlinx.serialization, which needs a
 * contextual BigDecimal serializer registered, and by Android Parcel, where writeToParcel and
 * CREATOR must agree on field order.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Pricing(
    @Contextual val displayBasePrice: BigDecimal,
    @Contextual val displayAllInPrice: BigDecimal,
    @Contextual val displayFees: BigDecimal,
    @Contextual val basePrice: BigDecimal,
    @Contextual val fees: BigDecimal,
    @Contextual val wholesalePrice: BigDecimal?,
    @Contextual val pricePlusFeesAndShipping: BigDecimal,
    val costItemization: CostItemization,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the seven amounts in constructor order, then the itemization; createFromParcel reads
     * them back by position, so reordering either side breaks decoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(displayBasePrice)
        parcel.writeSerializable(displayAllInPrice)
        parcel.writeSerializable(displayFees)
        parcel.writeSerializable(basePrice)
        parcel.writeSerializable(fees)
        // This is the only nullable amount: writeSerializable records the null and
        // readSerializable returns it, which the nullable cast below accepts.
        parcel.writeSerializable(wholesalePrice)
        parcel.writeSerializable(pricePlusFeesAndShipping)
        // The itemization follows with no marker, so CostItemization.CREATOR reads it from the
        // current parcel position.
        costItemization.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pricing> {
            override fun createFromParcel(parcel: Parcel) = Pricing(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal,
                CostItemization.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Pricing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
