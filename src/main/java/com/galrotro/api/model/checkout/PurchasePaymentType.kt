/*
 * Lists the payment methods a purchase can name. Each constant's @SerialName and serializedName
 * carry the same wire string, so JSON output and code that reads serializedName agree.
 */
package com.galrotro.api.model.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PurchasePaymentType(@JvmField val serializedName: String) {

    @SerialName("creditcard")
    CREDIT_CARD("creditcard"),

    @SerialName("google_wallet")
    GOOGLE_WALLET("google_wallet"),

    @SerialName("android_pay")
    ANDROID_PAY("android_pay"),

    @SerialName("google_pay")
    GOOGLE_PAY("google_pay"),

    @SerialName("braintree_apple_pay")
    BRAINTREE_APPLE_PAY("braintree_apple_pay"),

    @SerialName("apple_pay")
    APPLE_PAY("apple_pay"),

    /**
     * The wire value here is "affirm_virtual_card", not the constant's name.
     */
    @SerialName("affirm_virtual_card")
    AFFIRM("affirm_virtual_card"),

    @SerialName("braintree_paypal")
    PAYPAL("braintree_paypal"),

    @SerialName("hybrid")
    HYBRID("hybrid"),
}
