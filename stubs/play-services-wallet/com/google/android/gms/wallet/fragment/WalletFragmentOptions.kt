// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.fragment

import com.google.android.gms.wallet.WalletConstants

/** Environment, style and mode of a wallet fragment. */
public class WalletFragmentOptions private constructor(
    public val environment: Int,
    public val fragmentStyle: WalletFragmentStyle?,
    public val mode: Int,
) {
    public class Builder internal constructor() {
        private var environment: Int = WalletConstants.ENVIRONMENT_PRODUCTION
        private var style: WalletFragmentStyle? = null
        private var mode: Int = 1

        public fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }
        public fun setFragmentStyle(style: WalletFragmentStyle): Builder = apply { this.style = style }
        public fun setMode(mode: Int): Builder = apply { this.mode = mode }
        public fun build(): WalletFragmentOptions = WalletFragmentOptions(environment, style, mode)
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()
    }
}
