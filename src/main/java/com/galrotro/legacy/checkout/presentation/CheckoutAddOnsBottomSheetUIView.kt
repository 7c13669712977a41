package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutAddOnsBottomSheetUIView : UIView {

    fun dismissDialog()

    fun setModels(models: List<CheckoutAddOnPriceTypeQuantityProps>)

    /**
     * savedData is nullable, so an add-on may open with no saved selection.
     */
    fun showQuantityDialog(addOn: PurchaseProduct.AddOn, savedData: AddOnSelection?)
}
