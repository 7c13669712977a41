/*
 * One price-type row of the picker; onSelected receives a String when chosen.
 */
package com.galrotro.legacy.checkout.presentation

import java.math.BigDecimal

data class CheckoutAddOnPriceTypeQuantityProps(
    val title: String,
    val price: BigDecimal,
    val id: String,
    val selected: Boolean,
    val onSelected: (String) -> Unit,
)
