package com.galrotro.android.checkout.addons

import com.galrotro.api.model.checkout.PurchaseProduct
import com.jakewharton.rxrelay2.PublishRelay

interface CheckoutAddOnsInteractor {

  /**
   * Emits once each time the add-ons dialog is dismissed.
   */
  val dialogDismissed: PublishRelay<Unit>

  companion object {
    /**
     * Pairs a chosen count with the add-on it applies to.
     */
    data class Quantity(val quantity: Int, val addOn: PurchaseProduct.AddOn)
  }
}
