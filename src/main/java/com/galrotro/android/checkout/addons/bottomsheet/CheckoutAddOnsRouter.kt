/*
 * Implemented by the host context. The fragment forwards quantity-dialog requests here.
 */
package com.galrotro.android.checkout.addons.bottomsheet

import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutAddOnsRouter {
    fun routeToQuantityDialog(addOn: PurchaseProduct.AddOn, quantity: Int)
}
