/*
 * Stores a new list of acknowledgements on the presenter's checkout interactor, then asks the
 * presenter to refresh the view with that same list.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

private class SetupSubscriptionsAcknowledgements(private val presenter: CheckoutSummaryPresenterImpl) :
    (List<Acknowledgement>) -> Unit {
    override fun invoke(acknowledgements: List<Acknowledgement>) {
        presenter.checkoutInteractor.acknowledgements = acknowledgements

        presenter.sendToView { view ->
            presenter.updateViewForAcknowledgements(
                view,
                acknowledgements
            )
        }
    }
}
