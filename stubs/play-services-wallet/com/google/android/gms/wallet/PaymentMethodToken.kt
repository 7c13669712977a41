// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

/** The payment credential handed to the merchant, as an opaque [token] string. */
public class PaymentMethodToken private constructor(
    public val paymentMethodTokenizationType: Int,
    public val token: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paymentMethodTokenizationType)
        dest.writeString(token)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentMethodToken> = object : Parcelable.Creator<PaymentMethodToken> {
            override fun createFromParcel(source: Parcel): PaymentMethodToken =
                PaymentMethodToken(source.readInt(), source.readString())

            override fun newArray(size: Int): Array<PaymentMethodToken?> = arrayOfNulls(size)
        }
    }
}
