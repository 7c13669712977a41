/*
 * Rx filter predicate that passes only deliveries whose type is exactly "ship"; a null type does
 * not pass.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseDelivery
import io.reactivex.functions.Predicate

object ShippingDeliveryPredicate : Predicate<PurchaseDelivery> {
    override fun test(delivery: PurchaseDelivery): Boolean {
        return "ship" == delivery.type
    }
}
