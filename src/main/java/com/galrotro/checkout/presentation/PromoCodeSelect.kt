/*
 * Dispatches UserSelectedPromoCode with the chosen code, and a null code is passed through as is
 * rather than turned into a failure.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.model.promo.PromoCode

private class PromoCodeSelect(private val dispatch: (CheckoutMessage) -> Unit) : ((PromoCode?) -> Unit) {
    override fun invoke(code: PromoCode?) = dispatch(
        CheckoutMessage.PromoCode.UserSelectedPromoCode(code)
    )
}
