package com.galrotro.android.checkout.addons.root

import com.galrotro.android.checkout.addons.AddOnsPair
import com.galrotro.android.ui.view.checkout.CheckoutBaseUIView
import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutRootAddonsUIView : CheckoutBaseUIView {

    fun toggleAddOnsVisibility(addOnState: AddOnState)
    fun toggleCheckoutButtonState(addOnState: AddOnState)

    /**
     * Opens custom quantity dialog
     *
     * @param addOn add-on that will be shown in the dialog.
     * @param selectedQuantity add-on quantity shown in the dialog.
     */
    fun openQuantityDialog(addOn: PurchaseProduct.AddOn, selectedQuantity: Int)
    fun openAddOnsBottomSheet(addOns: AddOnsPair, origin: Origin)

    sealed class AddOnState {
        object NoAddOns : AddOnState()
        // Only these states carry data. NoAddOns never reaches openAddOnsBottomSheet.
        sealed class ContentState : AddOnState() {
            abstract val data: AddOnsPair

            data class PreEditAddOns(override val data: AddOnsPair) : ContentState()
            /**
             * Still carries the data, so the bottom sheet can be opened after the dialog is
             * dismissed.
             */
            data class DialogAlreadyShown(override val data: AddOnsPair) : ContentState()
        }
    }

    /**
     * Passed unchanged to openAddOnsBottomSheet.
     */
    enum class Origin {
        EXTRAS_LINE,
        CONTINUE_BUTTON
    }
}
