/*
 * Option to use no promo code, carrying no id or label text; copyChangeSelected builds a new copy
 * in which only the selection flag changes.
 */
package com.galrotro.android.ui.views.model.checkoutpromocode

data class DoNotUsePromoCode(
    override val isSelected: Boolean,
) : CheckoutPromoCodeViewModel("", "", isSelected = isSelected) {

    override fun copyChangeSelected(isSelected: Boolean): CheckoutPromoCodeViewModel = DoNotUsePromoCode(isSelected = isSelected)
}
