/*
 * Handles a new Affirm state by storing it through the interactor's affirmState.accept, possibly
 * re-emitting the selected checkout method, then sending a SetAffirmViewsAction so the view
 * redraws its Affirm views.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.legacy.checkout.data.AffirmState

internal class AffirmStateReceived(val presenter: CheckoutSummaryPresenterImpl) : (AffirmState) -> Unit {
    override fun invoke(affirmState: AffirmState) {
        // Read before the new state is accepted, so it holds the selection as it was when this
        // state arrived.
        val selectedMethod = presenter.checkoutInteractor.selectedCheckoutMethod.value
        presenter.checkoutInteractor.affirmState.accept(affirmState)

        // Re-emit the selected method when Affirm is selected but the event is not eligible
        val notEligibleError = ((affirmState as? AffirmState.NotEligible)?.error)
        if (selectedMethod is SelectedCheckoutMethod.Affirm && notEligibleError != null) {
            presenter.checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.Affirm)
        }

        presenter.sendToView(SetAffirmViewsAction(affirmState))
    }
}
