/*
 * Sealed UI state for the add-on price-type and quantity picker. Uninitialized carries no data at
 * all. Initialized holds the title, the current and maximum quantity, and one row per price type
 * with the selected row's ID. Quantity changes and save taps go back through its callbacks.
 */
package com.galrotro.legacy.checkout.presentation

import kotlinx.collections.immutable.ImmutableList

sealed class CheckoutAddOnPriceTypeQuantityListProps {

    data class Initialized(
        val title: String,
        val quantity: Int,
        val maxQuantity: Int,
        val onQuantityChanged: (newQuantity: Int) -> Unit,
        val onSaveTapped: () -> Unit,
        val priceTypeProps: ImmutableList<CheckoutAddOnPriceTypeQuantityProps>,
        val selectedPriceTypeId: String,
    ) : CheckoutAddOnPriceTypeQuantityListProps()

    object Uninitialized : CheckoutAddOnPriceTypeQuantityListProps()

}
