/*
 * Predicate that is true only when a delivery's type equals "ship", compared case-sensitively.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseDelivery

internal object IsShipDelivery : (PurchaseDelivery) -> Boolean {
    override fun invoke(delivery: PurchaseDelivery): Boolean = "ship" == delivery.type
}
