/*
 * Props for the add-on quantity list: Uninitialized before any data exists, Initialized with
 * title, current and maximum quantity, price types, the selected price type id, and handlers for
 * quantity changes and saving.
 */
package com.galrotro.checkout.presentation.props

import kotlinx.collections.immutable.ImmutableList

sealed class CheckoutAddOnPriceTypeQuantityListProps {
    object Uninitialized : CheckoutAddOnPriceTypeQuantityListProps()
    data class Initialized(
        val title: String,
        val quantity: Int,
        val maxQuantity: Int,
        val onQuantityChanged: (quantity: Int) -> Unit,
        val onSaveTapped: () -> Unit,
        val priceTypeProps: ImmutableList<CheckoutAddOnPriceTypeQuantityProps>,
        val selectedPriceTypeId: String
    ) : CheckoutAddOnPriceTypeQuantityListProps()
}
