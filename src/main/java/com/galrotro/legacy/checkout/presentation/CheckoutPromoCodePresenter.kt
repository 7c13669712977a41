package com.galrotro.legacy.checkout.presentation

import android.content.Intent
import com.galrotro.api.model.checkout.CartCoupon
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.android.mvp.presenter.Presenter

interface CheckoutPromoCodePresenter : Presenter<CheckoutPromoCodeUIView> {

    /**
     * Sets the selected promo code.
     */
    fun setSelectedPromoCode(promoCode: CheckoutPromoCodeViewModel?)

    /**
     * data may be null, and the call must handle that.
     */
    fun handlePromoCodeResult(requestCode: Int, data: Intent?)

    /**
     * The summary's promo state: whether codes are enabled, the active code's id (which may match
     * none of the codes), the available codes and the cart's coupons.
     */
    fun setPromoCodes(promoCodesEnabled: Boolean, activePromoCodeId: String?, promoCodesResponse: List<PromoCode>?, checkoutMethods: List<CartCoupon>)

    fun onAddClicked()
}
