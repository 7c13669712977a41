/*
 * Presenter contract for the price-type bottom sheet, adding the apply action.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter

interface CheckoutPriceTypeBottomSheetPresenter :
    Presenter<CheckoutPriceTypeBottomSheetUIView> {

    fun onApplyClicked()
}
