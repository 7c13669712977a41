/*
 * Bundles the add-ons on offer with those already selected; the bottom-sheet presenter's setData
 * receives it with an origin.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

data class AddOnsPair(
    val addOns: List<PurchaseProduct.AddOn>,
    val selectedAddOns: List<PurchaseProduct.SelectedAddOn>,
)
