/*
 * Builds display text for a price type from its quantity and name.
 */
package com.galrotro.android.checkout.pricetype

import com.galrotro.api.model.checkout.PurchaseProduct

/**
 * Joins quantity, a space, then name; quantity 2 and name Adult give "2 Adult".
 */
private val PriceTypeDisplayString = { type: PurchaseProduct.PriceType -> "${type.quantity} ${type.name}" }
