/*
 * Forwards each emitted list of delivery methods to the view by wrapping it in a
 * SetDeliveryMethodsAction and sending that through the presenter.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseDelivery
import io.reactivex.functions.Consumer

/**
 * Consumes delivery methods
 */
class DeliveryMethodsConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<PurchaseDelivery>> {
    override fun accept(deliveryMethods: List<PurchaseDelivery>) {
        presenter.sendToView(SetDeliveryMethodsAction(deliveryMethods))
    }
}
