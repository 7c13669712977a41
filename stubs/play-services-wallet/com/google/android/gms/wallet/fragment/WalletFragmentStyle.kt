// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.fragment

/** Look of the wallet fragment's details view, as resource ids and a colour. */
public class WalletFragmentStyle {
    private var headerTextAppearance: Int = 0
    private var textAppearance: Int = 0
    private var buttonTextAppearance: Int = 0
    private var buttonBackgroundResource: Int = 0
    private var backgroundColor: Int = 0

    public fun setMaskedWalletDetailsHeaderTextAppearance(resId: Int): WalletFragmentStyle =
        apply { headerTextAppearance = resId }

    public fun setMaskedWalletDetailsTextAppearance(resId: Int): WalletFragmentStyle =
        apply { textAppearance = resId }

    public fun setMaskedWalletDetailsButtonTextAppearance(resId: Int): WalletFragmentStyle =
        apply { buttonTextAppearance = resId }

    public fun setMaskedWalletDetailsButtonBackgroundResource(resId: Int): WalletFragmentStyle =
        apply { buttonBackgroundResource = resId }

    public fun setMaskedWalletDetailsBackgroundColor(color: Int): WalletFragmentStyle =
        apply { backgroundColor = color }
}
