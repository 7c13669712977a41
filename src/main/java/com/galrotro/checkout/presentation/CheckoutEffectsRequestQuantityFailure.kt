/*
 * Wraps a repository failure in FailedToUpdateQuantity. It keeps no state, so one object instance
 * serves every quantity change.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

internal object CheckoutEffectsRequestQuantityFailure : (GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage.Failure.Retriable.FailedToUpdateQuantity {
    override fun invoke(failure: GalroTroRestrictedApiFailureDomain.Failure): CheckoutMessage.Failure.Retriable.FailedToUpdateQuantity {
        return CheckoutMessage.Failure.Retriable.FailedToUpdateQuantity(
            failure = failure,
        )
    }
}
