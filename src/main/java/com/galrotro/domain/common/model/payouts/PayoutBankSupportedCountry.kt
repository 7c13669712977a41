/*
 * Lists the countries where bank payouts are supported and sends a value through parcels as its
 * enum name, which valueOf turns back into the constant.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
enum class PayoutBankSupportedCountry : Parcelable {
    US, CA;

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PayoutBankSupportedCountry> {
            override fun createFromParcel(parcel: Parcel) =
                PayoutBankSupportedCountry.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PayoutBankSupportedCountry?>(size)
        }

        /**
         * Codes must match exactly: "US" gives US and "CA" gives CA, while any other code,
         * including lowercase "us", gives null.
         */
        fun fromCountryCode(countryCode: String) = when (countryCode) {
            Locale.US.country -> US
            Locale.CANADA.country -> CA
            else -> null
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
