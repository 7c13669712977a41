package com.galrotro.legacy.checkout.presentation

private class SetupSubscriptionsAcknowledgements(private val presenter: CheckoutSummaryPresenterImpl) :
    (List<Acknowledgment>) -> Unit {
    override fun invoke(acknowledgements: List<Acknowledgment>) {
        // The interactor holds these acknowledgements before the view is asked to update.
        presenter.checkoutInteractor.setAcknowledgements(acknowledgements)

        presenter.sendToView { view ->
            presenter.updateViewForAcknowledgements(
                view,
                acknowledgements
            )
        }
    }
}
