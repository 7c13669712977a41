// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.identity.intents.model.UserAddress

/** The completed purchase details; only a wallet service creates one. */
public class FullWallet private constructor(
    public val googleTransactionId: String?,
    public val email: String?,
    public val buyerBillingAddress: UserAddress?,
    public val buyerShippingAddress: UserAddress?,
    public val instrumentInfos: Array<InstrumentInfo>,
    public val paymentDescriptions: Array<String>,
    public val paymentMethodToken: PaymentMethodToken?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The fields go into the parcel in plain order, unlike the real FullWallet, which uses the
     * SafeParcelable layout, so a parcel written by one cannot be read by the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(googleTransactionId)
        dest.writeString(email)
        dest.writeParcelable(buyerBillingAddress, flags)
        dest.writeParcelable(buyerShippingAddress, flags)
        dest.writeTypedArray(instrumentInfos, flags)
        dest.writeStringArray(paymentDescriptions)
        dest.writeParcelable(paymentMethodToken, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FullWallet> = object : Parcelable.Creator<FullWallet> {
            override fun createFromParcel(source: Parcel): FullWallet {
                val loader = FullWallet::class.java.classLoader
                @Suppress("DEPRECATION")
                return FullWallet(
                    googleTransactionId = source.readString(),
                    email = source.readString(),
                    buyerBillingAddress = source.readParcelable(loader),
                    buyerShippingAddress = source.readParcelable(loader),
                    instrumentInfos = source.createTypedArray(InstrumentInfo.CREATOR)?.filterNotNull()?.toTypedArray()
                        ?: emptyArray(),
                    paymentDescriptions = source.createStringArray()?.filterNotNull()?.toTypedArray() ?: emptyArray(),
                    paymentMethodToken = source.readParcelable(loader),
                )
            }

            override fun newArray(size: Int): Array<FullWallet?> = arrayOfNulls(size)
        }
    }
}
