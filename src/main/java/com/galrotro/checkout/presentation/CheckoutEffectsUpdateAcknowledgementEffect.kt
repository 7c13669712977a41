/*
 * Extension effect that sends the cart id, the acknowledgement's id and its current isAcknowledged
 * value to the repository. It reports CartUpdated, or on a timeout or 5xx it reports
 * FailedToUpdateAcknowledgement carrying that acknowledgement.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import kotlinx.coroutines.CoroutineScope

internal fun CheckoutEffects.updateAcknowledgementEffect(
    cartId: String,
    acknowledgement: Acknowledgement.Explicit,
): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { send ->
    val value = repository.updateAcknowledgement(
        cartId = cartId,
        acknowledgementId = acknowledgement.id,
        currentValue = acknowledgement.isAcknowledged
    )
    send(
        value.foldToCheckoutMessage { CheckoutMessage.Failure.Retriable.FailedToUpdateAcknowledgement(acknowledgement, it) }
    )
}
