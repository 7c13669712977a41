/*
 * Wraps a cart coupon as a promo code view model, passing its code twice, and copies itself with a
 * new selection.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.CartCoupon

data class SgoCouponCode(
    val cartCoupon: CartCoupon,
    override val isSelected: Boolean,
) : CheckoutPromoCodeViewModel(
    cartCoupon.code,
    cartCoupon.code,
    cartCoupon.description,
    isSelected,
) {
    override fun copyChangeSelected(isSelected: Boolean): CheckoutPromoCodeViewModel = SgoCouponCode(cartCoupon, isSelected)
}
