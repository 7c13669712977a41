/*
 * Contract for a price-type bottom sheet that renders Epoxy models, can show a description dialog
 * or a minimum-quantity warning, and reports whether applying changed anything.
 */
package com.galrotro.android.ui.view.checkout.pricetype.bottomsheet

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.mvp.view.UIView

interface CheckoutPriceTypeBottomSheetUIView : UIView {
    fun setData(models: List<EpoxyModel<*>>)
    fun showMoreDescriptionDialog(title: String, description: String)
    fun showInsufficentTicketsMessage(minimumQuantity: Int)
    fun hideMessage()
    fun onApplyWithChanges()
    fun onApplyWithoutChanges()
}
