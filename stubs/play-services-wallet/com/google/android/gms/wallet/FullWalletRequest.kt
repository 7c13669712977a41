// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

/** Asks the wallet to complete the purchase of [cart] for a chosen masked wallet. */
public class FullWalletRequest private constructor(
    public val googleTransactionId: String?,
    public val cart: Cart?,
) {
    public class Builder internal constructor() {
        private var googleTransactionId: String? = null
        private var cart: Cart? = null

        public fun setGoogleTransactionId(id: String?): Builder = apply { googleTransactionId = id }
        public fun setCart(cart: Cart?): Builder = apply { this.cart = cart }
        public fun build(): FullWalletRequest = FullWalletRequest(googleTransactionId, cart)
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()
    }
}
