/*
 * Wraps a cart coupon as a selectable option, using its code as both id and label and taking its
 * description. copyChangeSelected keeps the same coupon and changes only the flag.
 */
package com.galrotro.android.ui.views.model.checkoutpromocode

import com.galrotro.api.model.checkout.CartCoupon

data class SgoCouponCode(
    val cartCoupon: CartCoupon,
    override val isSelected: Boolean,
) : CheckoutPromoCodeViewModel(
    id = cartCoupon.code,
    label = cartCoupon.code,
    description = cartCoupon.description,
    isSelected = isSelected,
) {
    override fun copyChangeSelected(isSelected: Boolean): CheckoutPromoCodeViewModel = SgoCouponCode(
        cartCoupon,
        isSelected = isSelected,
    )
}
