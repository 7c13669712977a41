// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.fragment

import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.MaskedWalletRequest

/** What a wallet fragment starts from: a request to send or a wallet already chosen. */
public class WalletFragmentInitParams private constructor(
    public val maskedWalletRequest: MaskedWalletRequest?,
    public val maskedWallet: MaskedWallet?,
    public val maskedWalletRequestCode: Int,
) {
    public class Builder internal constructor() {
        private var request: MaskedWalletRequest? = null
        private var wallet: MaskedWallet? = null
        private var requestCode: Int = -1

        public fun setMaskedWalletRequest(request: MaskedWalletRequest): Builder = apply { this.request = request }
        public fun setMaskedWallet(wallet: MaskedWallet?): Builder = apply { this.wallet = wallet }
        public fun setMaskedWalletRequestCode(requestCode: Int): Builder = apply { this.requestCode = requestCode }
        public fun build(): WalletFragmentInitParams = WalletFragmentInitParams(request, wallet, requestCode)
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()
    }
}
