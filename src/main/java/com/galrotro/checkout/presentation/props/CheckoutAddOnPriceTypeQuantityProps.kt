/*
 * Immutable props for one selectable add-on option, with a callback that takes a String id.
 */
package com.galrotro.checkout.presentation.props

import java.math.BigDecimal

data class CheckoutAddOnPriceTypeQuantityProps(
    val title: String,
    val price: BigDecimal,
    val id: String,
    val selected: Boolean,
    val onSelected: (String) -> Unit,
)
