/*
 * Promo code list entry built from one id; changing its selection returns an unchanged copy.
 */
package com.galrotro.legacy.checkout.presentation

data class Divider(override val id: String) : CheckoutPromoCodeViewModel(id, id, null, false) {
  override fun copyChangeSelected(selected: Boolean): CheckoutPromoCodeViewModel = copy()
}
