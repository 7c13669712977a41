/*
 * Describes a payout method that can be created, decoded from JSON with snake_case keys and a
 * custom serializer for its funding type, and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR are a matched pair that write and read the four fields in one fixed
 * order.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutCreatablePayoutMethod(
    val description: String,
    @SerialName("display_name")
    val displayName: String,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("payout_type")
    @Serializable(with = PayoutMethodFundingTypeSerializer::class)
    val fundingType: PayoutMethodFundingType
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutCreatablePayoutMethod> = object : Parcelable.Creator<PayoutCreatablePayoutMethod> {
            override fun newArray(size: Int): Array<PayoutCreatablePayoutMethod?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): PayoutCreatablePayoutMethod {
                // Reads must follow the write order exactly. The !! calls throw if a required
                // field arrives as null, and valueOf throws IllegalArgumentException for a name
                // with no matching PayoutMethodFundingType constant.
                return PayoutCreatablePayoutMethod(
                    description = parcel.readString()!!,
                    displayName = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                    fundingType = PayoutMethodFundingType.valueOf(parcel.readString()!!)
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(displayName)
        dest.writeString(imageUrl)
        // Written as the enum constant name rather than through PayoutMethodFundingTypeSerializer,
        // so that createFromParcel can restore it with valueOf.
        dest.writeString(fundingType.name)
    }
}
