/*
 * Stores incoming acknowledgements on the checkout interactor, then queues a view action that
 * renders them through the presenter.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import io.reactivex.functions.Consumer

/**
 * Consumes acknowledgements
 */
class AcknowledgementsConsumer(
    val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<Acknowledgement>> {
    override fun accept(acknowledgements: List<Acknowledgement>) {
        // Assigned before sendToView, so the interactor holds this list before the view action is
        // queued.
        presenter.checkoutInteractor.acknowledgements = acknowledgements

        // update view
        presenter.sendToView(UpdateAcknowledgementsAction(this, acknowledgements))
    }
}
