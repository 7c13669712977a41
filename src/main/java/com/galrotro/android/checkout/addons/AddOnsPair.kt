/*
 * Pairs the available add-ons with the ones currently selected.
 */
package com.galrotro.android.checkout.addons

import com.galrotro.api.model.checkout.PurchaseProduct

data class AddOnsPair(
  val addOns: List<PurchaseProduct.AddOn>,
  val selectedAddOns: List<PurchaseProduct.SelectedAddOn>,
)
