/*
 * Picks how a payment token is handled and returns the observable for that step: nothing, a
 * recache of a saved card, or vaulting through the fragment.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.rx.util.toV1
import com.galrotro.api.model.checkout.PaymentMethod
import rx.Observable

internal class RecacheAndSubmitPurchase(private val fragment: LegacyCheckoutFragment) : (Pair<String?, PaymentMethod?>) -> Observable<*> {
    override fun invoke(paymentInfo: Pair<String?, PaymentMethod?>): Observable<*> {
        val token = paymentInfo.first
        val existingCard = paymentInfo.second
        // A logged-in user with a saved card has it recached; otherwise the card is vaulted anew
        return if (token == null || token.isBlank()) {
            Observable.empty<Any>()
        } else if (fragment.authController.isLoggedIn && existingCard != null) {
            // The saved card's own token is sent with the new token, and the result is converted
            // to the rx Observable type returned here.
            fragment.rxPaymentCardVault.recacheCard(existingCard.token, token).toV1().toObservable()
        } else {
            fragment.vaultCard(token)
        }
    }
}
