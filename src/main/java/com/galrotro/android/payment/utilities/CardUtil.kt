package com.galrotro.android.payment.utilities

import com.galrotro.android.checkout.Card
import com.galrotro.api.model.checkout.PaymentMethod

/**
 * Conversions from a saved payment method to the card form the vault takes.
 */
object CardUtil {
    /**
     * The saved method's token, holder, last digits, expiry and billing address, with the entered
     * verification code; the full card number is not known for a saved method, so it stays null.
     */
    @JvmStatic
    fun toCardWithVerificationCode(paymentMethod: PaymentMethod, verificationCode: String?): Card {
        val card = Card()
        card.vaultToken = paymentMethod.token
        card.firstName = paymentMethod.firstName
        card.lastName = paymentMethod.lastName
        card.lastFourDigits = paymentMethod.lastFourDigits
        card.expirationMonth = paymentMethod.expirationMonth?.toString()
        card.expirationYear = paymentMethod.expirationYear?.toString()
        card.verification = verificationCode
        card.address1 = paymentMethod.address1
        card.address2 = paymentMethod.address2
        card.city = paymentMethod.city
        card.state = paymentMethod.state
        card.postalCode = paymentMethod.postalCode
        card.country = paymentMethod.country
        card.sandbox = paymentMethod.sandbox
        card.cardType = paymentMethod.cardType
        return card
    }
}
