// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

/** How the payment credential should be tokenized, with gateway parameters. */
public class PaymentMethodTokenizationParameters private constructor(
    public val paymentMethodTokenizationType: Int,
    public val parameters: Map<String, String?>,
) {
    public class Builder internal constructor() {
        private var type: Int = 0
        private val parameters = LinkedHashMap<String, String?>()

        public fun setPaymentMethodTokenizationType(type: Int): Builder = apply { this.type = type }
        public fun addParameter(name: String, value: String?): Builder = apply { parameters[name] = value }
        public fun build(): PaymentMethodTokenizationParameters =
            PaymentMethodTokenizationParameters(type, LinkedHashMap(parameters))
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()
    }
}
