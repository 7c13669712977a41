/*
 * Opt-out promo entry with empty id and label and null description; copying changes only the
 * selection.
 */
package com.galrotro.legacy.checkout.presentation

internal data class DoNotUsePromoCode(override val isSelected: Boolean) :
    CheckoutPromoCodeViewModel("", "", null, isSelected) {

    override fun copyChangeSelected(selected: Boolean): CheckoutPromoCodeViewModel = DoNotUsePromoCode(selected)
}
