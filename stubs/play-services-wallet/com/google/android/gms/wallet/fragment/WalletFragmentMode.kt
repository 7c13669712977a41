// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.fragment

public object WalletFragmentMode {
    public const val SELECTION_DETAILS: Int = 2
}
