/*
 * Promo code row models of two kinds: wallet codes that carry an error flag, and manually entered
 * codes. Selection changes go through copyChangeSelected, which builds a new instance instead of
 * mutating the row.
 */
package com.galrotro.legacy.checkout.presentation

sealed class CheckoutPromoCodeViewModel(
    open val id: String?,
    /**
     * This is the label displayed to the user.
     */
    val label: String?,
    val description: String?,
    open val isSelected: Boolean,
) {
    abstract fun copyChangeSelected(selected: Boolean): CheckoutPromoCodeViewModel

    /**
     * The constructor takes a non-null id and label, so the requireNotNull calls in the copy only
     * narrow the nullable base properties.
     */
    class Wallet(id: String, label: String, description: String?, isSelected: Boolean, val isPromoCodeError: Boolean) :
        CheckoutPromoCodeViewModel(id, label, description, isSelected) {
        /**
         * Returns a copy with the given selection state.
         */
        override fun copyChangeSelected(selected: Boolean): CheckoutPromoCodeViewModel =
            Wallet(
                requireNotNull(id),
                requireNotNull(label),
                description,
                selected,
                isPromoCodeError,
            )
    }

    /**
     * Same as Wallet, but without the error flag.
     */
    class Manual(id: String, label: String, description: String?, isSelected: Boolean) :
        CheckoutPromoCodeViewModel(id, label, description, isSelected) {
        /**
         * Returns a copy with the given selection state.
         */
        override fun copyChangeSelected(selected: Boolean): CheckoutPromoCodeViewModel =
            Manual(
                requireNotNull(id),
                requireNotNull(label),
                description,
                selected,
            )
    }
}
