/*
 * View action holding a list of delivery methods; when invoked with the summary view it hands the
 * list to setDeliveryMethods unchanged.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

// ------ Delivery Methods
class SetDeliveryMethodsAction(private val deliveryMethods: List<PurchaseDelivery>) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setDeliveryMethods(deliveryMethods)
    }
}
