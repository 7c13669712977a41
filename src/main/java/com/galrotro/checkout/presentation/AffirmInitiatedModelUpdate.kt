/*
 * Sets the Affirm state to Eligible with the default Initiated message, whatever the prior state
 * was.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState

/**
 * A singleton, because the update needs no message data.
 */
internal object AffirmInitiatedModelUpdate : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        return model.copy(
            affirmModelState = AffirmModelState.Eligible(
                message = AffirmMessageState.Initiated.Default
            )
        )
    }
}
