package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer

/**
 * Consumes acknowledgements
 */
class AcknowledgementsConsumer(
    val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<*>> {
    override fun accept(acknowledgements: List<*>) {
        // Stores the list on the interactor first, then updates the view.
        presenter.checkoutInteractor.acknowledgements = acknowledgements

        // update view
        presenter.sendToView(UpdateAcknowledgementsAction(this, acknowledgements))
    }
}
