/*
 * View contract for the price-type bottom sheet: shows the item list, description dialogs, apply
 * outcomes and an insufficient-tickets message with its limit.
 */
package com.galrotro.legacy.checkout.presentation

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.mvp.view.UIView

interface CheckoutPriceTypeBottomSheetUIView : UIView {

    /**
     * Set the data to display on the bottom sheet
     */
    fun setData(data: List<EpoxyModel<*>>)

    fun showMoreDescriptionDialog(title: String, description: String)

    fun onApplyWithoutChanges()

    fun onApplyWithChanges()

    fun showInsufficentTicketsMessage(limitCount: Int)

    fun hideMessage()
}
