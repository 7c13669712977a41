/*
 * Moves Affirm into the eligible state carrying the fetched offer when an EligibilityUpdated
 * message arrives with EligibleWithFetchedMessaging.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState

internal class AffirmEligibilityUpdatedModelUpdate(
    private val message: CheckoutMessage
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        message as AffirmMessage.EligibilityUpdated
        // Only the EligibleWithFetchedMessaging state is handled here; any other state makes this
        // cast throw ClassCastException.
        val state = message.state as AffirmMessage.EligibilityState.EligibleWithFetchedMessaging
        // Replaces any previous affirmModelState, wrapping state.offer as a FetchedMessage.
        val newAffirmModel = AffirmModelState.Eligible(
            message = AffirmMessageState.Initiated.FetchedMessage(
                message = state.offer
            )
        )

        return model.copy(
            affirmModelState = newAffirmModel
        )
    }
}
