package com.galrotro.legacy.checkout.presentation

import android.content.Intent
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
     * Applied codes come as Wallet entries and available ones as Manual entries.
     * selectedPromoCodeId may match neither.
     */
    fun setPromoCodes(isEnabled: Boolean, selectedPromoCodeId: String?, appliedPromoCodes: List<CheckoutPromoCodeViewModel.Wallet>, availablePromoCodes: List<CheckoutPromoCodeViewModel.Manual>)

    fun onAddClicked()
}
