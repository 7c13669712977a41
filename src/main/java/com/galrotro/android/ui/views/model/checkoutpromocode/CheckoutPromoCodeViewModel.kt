package com.galrotro.android.ui.views.model.checkoutpromocode

/**
 * Represents the state for an individual promo code option.
 */
sealed class CheckoutPromoCodeViewModel(
    open val id: String,
    val label: String,
    val description: String? = null,
    open val isSelected: Boolean = false,
) {
    /**
     * Returns a new instance with the given selection and leaves the receiver unchanged.
     */
    abstract fun copyChangeSelected(isSelected: Boolean): CheckoutPromoCodeViewModel
}
