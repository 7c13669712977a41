/*
 * Presenter contract for the price-type row, adding one click handler for changing price types.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter

interface CheckoutRootPriceTypePresenter : Presenter<CheckoutRootPriceTypeUIView> {
    fun onChangePriceTypesButtonClicked()
}
