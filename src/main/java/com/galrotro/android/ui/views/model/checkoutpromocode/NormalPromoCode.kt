/*
 * Wraps an API promo code as a selectable option, taking its id, label and description from it.
 * copyChangeSelected returns a new instance with the same promo code and the requested flag,
 * leaving the original unchanged.
 */
package com.galrotro.android.ui.views.model.checkoutpromocode

import com.galrotro.api.model.promocodes.PromoCode

data class NormalPromoCode(
    val promoCode: PromoCode,
    override val isSelected: Boolean,
) : CheckoutPromoCodeViewModel(
    id = promoCode.id,
    label = promoCode.label,
    description = promoCode.description,
    isSelected = isSelected,
) {
    override fun copyChangeSelected(isSelected: Boolean): CheckoutPromoCodeViewModel = NormalPromoCode(
        promoCode = promoCode,
        isSelected = isSelected,
    )
}
