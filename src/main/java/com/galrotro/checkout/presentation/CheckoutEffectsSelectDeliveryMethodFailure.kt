/*
 * Builds FailedToSelectDeliveryMethod from a repository failure plus the delivery method fixed at
 * construction, so the message records which method was attempted.
 * CheckoutEffectsSelectDeliveryMethod creates a new instance for each attempt.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

internal class CheckoutEffectsSelectDeliveryMethodFailure(
    private val deliveryMethod: CartDeliveryMethod,
) : (GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage.Failure.Retriable.FailedToSelectDeliveryMethod {
    override fun invoke(failure: GalroTroRestrictedApiFailureDomain.Failure): CheckoutMessage.Failure.Retriable.FailedToSelectDeliveryMethod {
        return CheckoutMessage.Failure.Retriable.FailedToSelectDeliveryMethod(
            deliveryMethod = deliveryMethod,
            failure = failure,
        )
    }
}
