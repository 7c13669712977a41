/*
 * Turns a repository failure into FailedToRemovePaymentItemFromCart and pairs it with the payment
 * item given at construction, so the message identifies which item the failed call concerned. It
 * keeps no other state.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.CartPaymentItem
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

internal class CheckoutEffectsSetPaymentMethodFailure(
    private val cartPaymentItem: CartPaymentItem,
) : (GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage.Failure.Retriable.FailedToRemovePaymentItemFromCart {
    override fun invoke(failure: GalroTroRestrictedApiFailureDomain.Failure): CheckoutMessage.Failure.Retriable.FailedToRemovePaymentItemFromCart {
        return CheckoutMessage.Failure.Retriable.FailedToRemovePaymentItemFromCart(
            paymentItem = cartPaymentItem,
            failure = failure,
        )
    }
}
