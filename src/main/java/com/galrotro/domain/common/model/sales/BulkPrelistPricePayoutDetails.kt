/*
 * Carries the chosen payout method type ID, the eligible payout method types and the eligible
 * currencies, as JSON with snake_case keys and as an Android Parcelable. The parcel layout is
 * written by hand, and the creator must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.core.Currency

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class BulkPrelistPricePayoutDetails(
    @SerialName(value = "selected_payout_method_type_id")
    public val selectedPayoutMethodTypeId: String?,
    @SerialName(value = "eligible_payout_method_types")
    public val eligiblePayoutMethodTypes: List<PrelistPayoutMethodType>,
    @SerialName(value = "eligible_currencies")
    public val eligibleCurrencies: List<Currency>,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BulkPrelistPricePayoutDetails> = object : Parcelable.Creator<BulkPrelistPricePayoutDetails> {
            override fun createFromParcel(parcel: Parcel): BulkPrelistPricePayoutDetails = with(parcel) {
                // Kotlin evaluates arguments left to right, so this reads the string, then the
                // first count and its elements, then the second, matching writeToParcel.
                BulkPrelistPricePayoutDetails(readString(), List(readInt()) { parcelableCreator<PrelistPayoutMethodType>().createFromParcel(parcel) }, List(readInt()) { parcelableCreator<Currency>().createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<BulkPrelistPricePayoutDetails?> = arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    // Each list is written as its size followed by its elements
    public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        // writeString accepts null, so a missing selection comes back as null.
        dest.writeString(selectedPayoutMethodTypeId)
        dest.writeInt(eligiblePayoutMethodTypes.size)
        eligiblePayoutMethodTypes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(eligibleCurrencies.size)
        eligibleCurrencies.forEach { it.writeToParcel(dest, flags) }
    }
}
