/*
 * Holds one add-on's chosen price type and quantity; the quantity dialog opens with it.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

data class AddOnSelection(
    val addOn: PurchaseProduct.AddOn,
    val priceTypeId: String,
    val quantity: Int,
)
