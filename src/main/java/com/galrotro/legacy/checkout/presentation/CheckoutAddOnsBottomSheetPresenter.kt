package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutAddOnsBottomSheetPresenter : Presenter<CheckoutAddOnsBottomSheetUIView> {
    fun onDismiss()
    /**
     * The pair holds all add-ons first, then the current selections.
     */
    fun setData(data: Pair<List<PurchaseProduct.AddOn>, List<AddOnSelection>>)
}
