/*
 * Immutable state for the checkout add-ons screen; every field has a default, so an empty,
 * not-loading state needs no arguments.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.sales.LineItem

internal data class CheckoutAddOnsViewModel(
    val addOns: List<ItemViewModel> = emptyList(),
    val lineItems: List<LineItem> = emptyList(),
    val isLoading: Boolean = false,
    val origin: CheckoutRootAddonsUIView.Origin = CheckoutRootAddonsUIView.Origin.CONTINUE_BUTTON,
) {
    data class ItemViewModel(
        val selection: AddOnSelection,
    )
}
