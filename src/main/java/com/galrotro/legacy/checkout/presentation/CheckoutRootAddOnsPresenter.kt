/*
 * Declares what the view can ask of the add-ons presenter: open the quantity dialog, react to the
 * extras line or continue button, and read the current add-on state.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutRootAddOnsPresenter : Presenter<CheckoutRootAddonsUIView> {
    fun requestOpenQuantityDialog(addOn: PurchaseProduct.AddOn, selection: AddOnSelection)
    fun onExtrasLineClicked()
    fun onContinueButtonClicked()
    fun getCurrentState(): CheckoutRootAddonsUIView.AddOnState
}
