/*
 * Separator row in the promo code list: its id doubles as its label, and copyChangeSelected
 * ignores the requested flag, so the copy stays unselected.
 */
package com.galrotro.android.ui.views.model.checkoutpromocode

data class Divider(
    override val id: String,
) : CheckoutPromoCodeViewModel(id = id, label = id, isSelected = false) {
    override fun copyChangeSelected(isSelected: Boolean): CheckoutPromoCodeViewModel = Divider(id = id)
}
