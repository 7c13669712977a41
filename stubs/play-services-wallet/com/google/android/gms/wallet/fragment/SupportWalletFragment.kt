// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.fragment

import androidx.fragment.app.Fragment
import com.google.android.gms.wallet.MaskedWalletRequest

/**
 * The wallet button and details fragment. With no wallet service it shows nothing (it has no
 * view) and never starts a wallet flow; it only keeps what it is given.
 */
public class SupportWalletFragment : Fragment() {

    private var options: WalletFragmentOptions? = null
    private var initParams: WalletFragmentInitParams? = null
    private var maskedWalletRequest: MaskedWalletRequest? = null

    public fun initialize(params: WalletFragmentInitParams) {
        initParams = params
        maskedWalletRequest = params.maskedWalletRequest
    }

    public fun updateMaskedWalletRequest(request: MaskedWalletRequest) {
        maskedWalletRequest = request
    }

    public companion object {
        @JvmStatic
        public fun newInstance(options: WalletFragmentOptions): SupportWalletFragment =
            SupportWalletFragment().also { it.options = options }
    }
}
