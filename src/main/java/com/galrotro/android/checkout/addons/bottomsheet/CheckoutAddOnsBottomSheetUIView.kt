/*
 * Contract the presenter uses to drive the bottom sheet: replace the list models, open a quantity
 * dialog, and request dismissal.
 */
package com.galrotro.android.checkout.addons.bottomsheet

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutAddOnsBottomSheetUIView : UIView {
    fun setModels(models: List<EpoxyModel<*>>)
    fun showQuantityDialog(addOn: PurchaseProduct.AddOn, quantity: Int)
    fun dismissDialog()
}
