package com.galrotro.legacy.checkout.presentation

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutAddOnsBottomSheetUIView : UIView {

    fun dismissDialog()

    fun setModels(models: List<EpoxyModel<*>>)

    /**
     * savedData is the add-on's current selection, which the dialog opens with.
     */
    fun showQuantityDialog(addOn: PurchaseProduct.AddOn, savedData: AddOnSelection)
}
