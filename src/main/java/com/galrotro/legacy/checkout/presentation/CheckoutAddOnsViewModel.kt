package com.galrotro.legacy.checkout.presentation

/**
 * Defaults give an empty, not-loading state whose origin is the continue button.
 */
internal data class CheckoutAddOnsViewModel(
    val addOns: List<ItemViewModel> = emptyList(),
    val lineItems: List<ItemViewModel> = emptyList(),
    val isLoading: Boolean = false,
    val origin: CheckoutRootAddonsUIView.Origin = CheckoutRootAddonsUIView.Origin.CONTINUE_BUTTON,
) {
    data class ItemViewModel(
        val selection: AddOnSelection,
    )
}
