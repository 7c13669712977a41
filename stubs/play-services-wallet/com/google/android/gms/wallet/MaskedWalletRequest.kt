// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

/** Asks the wallet for the buyer's payment method and addresses. */
public class MaskedWalletRequest private constructor(
    public val allowedCardNetworks: List<Int>,
    public val merchantName: String?,
    public val isPhoneNumberRequired: Boolean,
    public val isShippingAddressRequired: Boolean,
    public val currencyCode: String?,
    public val cart: Cart?,
    public val estimatedTotalPrice: String?,
    public val paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters?,
) {
    /**
     * Unlike the real MaskedWalletRequest, which is Parcelable, this request cannot be written to
     * a Parcel or an Intent, and its builder has only the setters shown here.
     */
    public class Builder internal constructor() {
        private val allowedCardNetworks = ArrayList<Int>()
        private var merchantName: String? = null
        private var phoneNumberRequired = false
        private var shippingAddressRequired = false
        private var currencyCode: String? = null
        private var cart: Cart? = null
        private var estimatedTotalPrice: String? = null
        private var tokenization: PaymentMethodTokenizationParameters? = null

        public fun addAllowedCardNetworks(networks: Collection<Int>): Builder = apply { allowedCardNetworks.addAll(networks) }
        public fun setMerchantName(merchantName: String?): Builder = apply { this.merchantName = merchantName }
        public fun setPhoneNumberRequired(required: Boolean): Builder = apply { phoneNumberRequired = required }
        public fun setShippingAddressRequired(required: Boolean): Builder = apply { shippingAddressRequired = required }
        public fun setCurrencyCode(currencyCode: String?): Builder = apply { this.currencyCode = currencyCode }
        public fun setCart(cart: Cart?): Builder = apply { this.cart = cart }
        public fun setEstimatedTotalPrice(price: String?): Builder = apply { estimatedTotalPrice = price }
        public fun setPaymentMethodTokenizationParameters(parameters: PaymentMethodTokenizationParameters): Builder =
            apply { tokenization = parameters }

        public fun build(): MaskedWalletRequest = MaskedWalletRequest(
            ArrayList(allowedCardNetworks), merchantName, phoneNumberRequired, shippingAddressRequired,
            currencyCode, cart, estimatedTotalPrice, tokenization,
        )
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()
    }
}
