package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer

/**
 * Consumes delivery methods
 */
class DeliveryMethodsConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<*>> {
    /**
     * Each emitted list is sent to the view as a new action.
     */
    override fun accept(deliveryMethods: List<*>) {
        presenter.sendToView(SetDeliveryMethodsAction(deliveryMethods))
    }
}
