// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

/** The buyer's chosen payment method before the charge; only a wallet service creates one. */
public class MaskedWallet private constructor(
    public val googleTransactionId: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(googleTransactionId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MaskedWallet> = object : Parcelable.Creator<MaskedWallet> {
            override fun createFromParcel(source: Parcel): MaskedWallet = MaskedWallet(source.readString())
            override fun newArray(size: Int): Array<MaskedWallet?> = arrayOfNulls(size)
        }
    }
}
