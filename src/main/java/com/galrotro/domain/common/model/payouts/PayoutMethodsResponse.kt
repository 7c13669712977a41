/*
 * Holds a payout-methods response that kotlinx.serialization maps from snake_case JSON keys, and
 * that Android Parcel transport writes and rebuilds by hand. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: meta, payout methods, the 1099
 * flag, bank countries, then creatable methods. Each nullable list or flag is preceded by a 0/1
 * presence int.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutMethodsResponse(
    @JvmField
    var meta: Meta? = null,
    @SerialName("payout_methods")
    @JvmField
    var payoutMethods: List<PayoutMethod>? = mutableListOf(),
    @SerialName("requires_1099_data_collection")
    @JvmField
    var requires1099DataCollection: Boolean?,
    @SerialName("bank_supported_countries")
    @JvmField
    var bankSupportedCountries: List<PayoutBankSupportedCountry>,
    @SerialName("creatable_payout_methods")
    var creatablePayoutMethods: List<PayoutCreatablePayoutMethod>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodsResponse> =
            object : Parcelable.Creator<PayoutMethodsResponse> {
                override fun createFromParcel(parcel: Parcel) = PayoutMethodsResponse(
                    meta = parcel.readParcelable(PayoutMethodsResponse::class.java.classLoader),
                    payoutMethods = if (parcel.readInt() == 0) null else
                        MutableList(parcel.readInt()) { PayoutMethod.CREATOR.createFromParcel(parcel) },
                    requires1099DataCollection = if (parcel.readInt() == 0) null
                    else parcel.readInt() != 0,
                    bankSupportedCountries = MutableList(parcel.readInt()) {
                        PayoutBankSupportedCountry.CREATOR.createFromParcel(parcel)
                    },
                    creatablePayoutMethods = MutableList(parcel.readInt()) {
                        PayoutCreatablePayoutMethod.CREATOR.createFromParcel(parcel)
                    },
                )
                override fun newArray(i: Int) = arrayOfNulls<PayoutMethodsResponse>(i)
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // The local copy lets the smart cast to non-null work on the mutable var.
        val payoutMethods = payoutMethods
        if (payoutMethods == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(payoutMethods.size)
            payoutMethods.forEach { it.writeToParcel(dest, flags) }
        }
        if (requires1099DataCollection == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Comparing with true is needed because the field is Boolean?.
            dest.writeInt(if (requires1099DataCollection == true) 1 else 0)
        }
        dest.writeInt(bankSupportedCountries.size)
        bankSupportedCountries.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(creatablePayoutMethods.size)
        creatablePayoutMethods.forEach { it.writeToParcel(dest, flags) }
    }
}
