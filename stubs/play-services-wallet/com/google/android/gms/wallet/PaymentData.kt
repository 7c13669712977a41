// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** A Google Pay response, as its JSON text; only a wallet service creates one. */
public class PaymentData private constructor(private val json: String) : Parcelable {

    public fun toJson(): String = json

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    public companion object {
        internal const val EXTRA_PAYMENT_DATA: String = "com.google.android.gms.wallet.PaymentData"

        /** The payment data carried by a result [intent], or null when it has none. */
        @JvmStatic
        public fun getFromIntent(intent: Intent): PaymentData? {
            @Suppress("DEPRECATION")
            return intent.getParcelableExtra(EXTRA_PAYMENT_DATA)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel): PaymentData = PaymentData(source.readString().orEmpty())
            override fun newArray(size: Int): Array<PaymentData?> = arrayOfNulls(size)
        }
    }
}
