/*
 * Defers a view update: holds the presenter and the new acknowledgement list, and when invoked
 * with a view passes both to updateViewForAcknowledgements.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

internal class CheckoutSummaryPresenterImplAcknowledgementChanged1(
    private val impl: CheckoutSummaryPresenterImpl,
    private val updated: List<Acknowledgement>,
) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView): Unit = impl.updateViewForAcknowledgements(view, updated)
}
