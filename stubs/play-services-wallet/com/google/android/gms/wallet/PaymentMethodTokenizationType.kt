// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

public object PaymentMethodTokenizationType {
    public const val NETWORK_TOKEN: Int = 2
}
