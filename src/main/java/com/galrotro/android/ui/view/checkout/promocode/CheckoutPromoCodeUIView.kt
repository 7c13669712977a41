/*
 * Contract for the checkout promo-code section, which can show or hide its fields, clear errors
 * and open a separate promo-code screen.
 */
package com.galrotro.android.ui.view.checkout.promocode

import com.galrotro.android.ui.view.checkout.CheckoutBaseUIView
import com.galrotro.android.ui.views.model.checkoutpromocode.CheckoutPromoCodesViewModel

interface CheckoutPromoCodeUIView : CheckoutBaseUIView {
    /**
     * The argument is nullable, so implementations have to handle a null model.
     */
    fun setPromoCodes(promoCodes: CheckoutPromoCodesViewModel?)
    fun showPromoCodeFields()
    fun hidePromoCodeFields()
    fun resetPromoCodeError()
    fun openPromoCodeScreen()
}
