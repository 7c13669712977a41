/*
 * Maps a restricted-API failure to a retriable FailedToUpdateAcknowledgement message bound to the
 * acknowledgement given at construction. As a function type, an instance works wherever a
 * failure-to-message mapper is expected.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

private class UpdateAcknowledgementFailure(
    private val acknowledgement: Acknowledgement.Explicit,
) : (GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage {
    override fun invoke(it: GalroTroRestrictedApiFailureDomain.Failure): CheckoutMessage {
        return CheckoutMessage.Failure.Retriable.FailedToUpdateAcknowledgement(acknowledgement, it)
    }
}
