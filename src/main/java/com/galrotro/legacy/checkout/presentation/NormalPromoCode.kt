/*
 * Wraps a domain PromoCode as a selectable checkout row, passing its id, label and description to
 * the base view model; copies keep the same code.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.promo.PromoCode

internal data class NormalPromoCode(val promoCode: PromoCode, override val isSelected: Boolean) :
    CheckoutPromoCodeViewModel(promoCode.id, promoCode.label, promoCode.description, isSelected) {

    override fun copyChangeSelected(selected: Boolean): CheckoutPromoCodeViewModel = NormalPromoCode(promoCode, selected)
}
