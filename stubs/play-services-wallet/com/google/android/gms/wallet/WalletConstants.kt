// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

public object WalletConstants {
    public const val ENVIRONMENT_PRODUCTION: Int = 1
    public const val EXTRA_ERROR_CODE: String = "com.google.android.gms.wallet.EXTRA_ERROR_CODE"
    public const val EXTRA_MASKED_WALLET: String = "com.google.android.gms.wallet.EXTRA_MASKED_WALLET"
    public const val EXTRA_FULL_WALLET: String = "com.google.android.gms.wallet.EXTRA_FULL_WALLET"
}
