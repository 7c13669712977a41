/*
 * Returns a copy of the model with affirmModelState set to NotEligible; all other fields are kept.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState

private object AffirmNotEligible : ((Model) -> Model) {
    override fun invoke(model: Model) = model.copy(affirmModelState = AffirmModelState.NotEligible)
}
