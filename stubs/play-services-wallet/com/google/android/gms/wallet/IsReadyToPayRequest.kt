// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

/** A readiness question: a Google Pay JSON request, or a list of card networks. */
public class IsReadyToPayRequest private constructor(
    private val json: String?,
    private val allowedCardNetworks: List<Int>,
) {
    public class Builder internal constructor() {
        private val networks = ArrayList<Int>()

        public fun addAllowedCardNetwork(network: Int): Builder = apply { networks.add(network) }
        public fun build(): IsReadyToPayRequest = IsReadyToPayRequest(null, ArrayList(networks))
    }

    public companion object {
        @JvmStatic
        public fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json, emptyList())

        @JvmStatic
        public fun newBuilder(): Builder = Builder()
    }
}
