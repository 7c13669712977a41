/*
 * Holds a per-ticket price breakdown of base price, fees, optional taxes and total as BigDecimal
 * values, serializable through kotlinx.serialization with contextual serializers and passable
 * through Android Parcels. Parcelling writes each amount with writeSerializable in declaration
 * order, and Creator reads them back in that same order, so the two must change together.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class CostItemization(
    @Contextual val perTicketBasePrice: BigDecimal,
    @Contextual val perTicketFees: BigDecimal,
    // may be null
    @Contextual val perTicketTaxes: BigDecimal?,
    @Contextual val perTicketTotalPrice: BigDecimal
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CostItemization> = Creator()
    }

    class Creator : Parcelable.Creator<CostItemization> {
        override fun createFromParcel(parcel: Parcel) = CostItemization(
            perTicketBasePrice = parcel.readSerializable() as BigDecimal,
            perTicketFees = parcel.readSerializable() as BigDecimal,
            perTicketTaxes = parcel.readSerializable() as BigDecimal?,
            perTicketTotalPrice = parcel.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int): Array<CostItemization?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(perTicketBasePrice)
            writeSerializable(perTicketFees)
            writeSerializable(perTicketTaxes)
            writeSerializable(perTicketTotalPrice)
        }
    }
}
