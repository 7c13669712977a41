/*
 * View action that holds an acknowledgements list and the consumer that sent it, and delegates
 * rendering to that consumer's presenter.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

class UpdateAcknowledgementsAction(
    private val consumer: AcknowledgementsConsumer,
    private val acknowledgements: List<Acknowledgement>
) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        // Reaches the presenter through the consumer's public presenter property.
        consumer.presenter.updateViewForAcknowledgements(view, acknowledgements)
    }
}
