// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

/** A Google Pay payment request, as its JSON text. */
public class PaymentDataRequest private constructor(private val json: String) {

    public companion object {
        @JvmStatic
        public fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}
