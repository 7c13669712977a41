package com.galrotro.android.checkout.addons

import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutAddOnsInteractor {

  companion object {
    /**
     * Pairs a chosen count with the add-on it applies to.
     */
    data class Quantity(val quantity: Int, val addOn: PurchaseProduct.AddOn)
  }
}
