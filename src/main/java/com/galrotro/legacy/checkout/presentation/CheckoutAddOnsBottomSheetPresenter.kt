package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter

interface CheckoutAddOnsBottomSheetPresenter : Presenter<CheckoutAddOnsBottomSheetUIView> {
    fun onDismiss()
    /**
     * The pair holds the add-ons with their selections first, then where the sheet was opened from.
     */
    fun setData(addOns: Pair<AddOnsPair, CheckoutRootAddonsUIView.Origin>)
}
