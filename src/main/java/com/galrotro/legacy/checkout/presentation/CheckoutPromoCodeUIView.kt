/*
 * View contract for the checkout promo code section: toggles fields, shows codes and clears
 * errors.
 */
package com.galrotro.legacy.checkout.presentation

interface CheckoutPromoCodeUIView : CheckoutBaseUIView {

    fun showPromoCodeFields()
    fun hidePromoCodeFields()
    fun setPromoCodes(promoCodes: CheckoutPromoCodesViewModel)
    fun resetPromoCodeError()
    fun openPromoCodeScreen()
}
