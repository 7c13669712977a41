/*
 * Holds the Affirm summary returned at checkout, mapping snake_case JSON keys to nullable
 * properties, and copies it through an Android Parcel. A nullable Boolean or Int is written as a
 * presence flag followed by its value, while strings go in directly. createFromParcel must read
 * the fields in exactly that order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AffirmSummaryData(
    @SerialName("ineligible_text")
    val ineligibleText: String? = null,
    @SerialName("is_eligible")
    val isEligible: Boolean? = null,
    @SerialName("total_in_cents")
    val totalInCents: Int? = null,
    @SerialName("checkout_token")
    val checkoutToken: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ineligibleText)
        // A null writes only the flag 0; false writes 1 then 0, and true writes 1 then 1.
        if (isEligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEligible) 1 else 0)
        }
        if (totalInCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalInCents)
        }
        dest.writeString(checkoutToken)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AffirmSummaryData> =
            object : Parcelable.Creator<AffirmSummaryData> {
                // Kotlin evaluates these named arguments top to bottom, which keeps the reads in
                // the same sequence as writeToParcel.
                override fun createFromParcel(parcel: Parcel): AffirmSummaryData = AffirmSummaryData(
                    ineligibleText = parcel.readString(),
                    isEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    totalInCents = if (parcel.readInt() != 0) parcel.readInt() else null,
                    checkoutToken = parcel.readString(),
                )

                override fun newArray(size: Int): Array<AffirmSummaryData?> = arrayOfNulls(size)
            }
    }
}
