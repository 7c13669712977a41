/*
 * Models a payment attached to a cart as a sealed, parcelable interface. CreditCard fills in the
 * shared payer fields and adds the card expiry and billing address.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CartPaymentItem : Parcelable {
    /**
     * In CreditCard, id and token default to null, so a card can be built before it has them.
     */
    val id: String?
    val token: String?
    val amount: Int?
    val firstName: String
    val lastName: String
    val postalCode: String
    val countryCode: String
    val paymentType: PaymentType
    val tokenProvider: TokenProvider

    /**
     * Each enum holds a single value, and CreditCard uses that value as its default.
     */
    enum class PaymentType { CREDIT_CARD }
    enum class TokenProvider { SPREEDLY }

    @Parcelize
    data class CreditCard(
        override val id: String? = null,
        override val token: String? = null,
        override val amount: Int?,
        override val firstName: String,
        override val lastName: String,
        override val postalCode: String,
        override val countryCode: String,
        override val paymentType: PaymentType = PaymentType.CREDIT_CARD,
        override val tokenProvider: TokenProvider = TokenProvider.SPREEDLY,
        val expirationMonth: Int,
        val expirationYear: Int,
        val address1: String,
        val address2: String?,
        val city: String,
        val region: String
    ) : CartPaymentItem
}
