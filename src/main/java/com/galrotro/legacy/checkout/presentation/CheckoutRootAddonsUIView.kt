/*
 * Defines the view contract for checkout add-ons. Callers open the add-ons bottom sheet together
 * with the origin that triggered it, or open a quantity dialog for one add-on with its current
 * selection. A single AddOnState decides both the add-ons visibility and the checkout button
 * state.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

interface CheckoutRootAddonsUIView : CheckoutBaseUIView {
    enum class Origin {
        EXTRAS_LINE,
        CONTINUE_BUTTON,
    }

    sealed class AddOnState {
        object NoAddOns : AddOnState()
        sealed class ContentState : AddOnState() {
            abstract val data: AddOnsPair

            data class PreEditAddOns(
                override val data: AddOnsPair
            ) : ContentState()
            data class DialogAlreadyShown(
                override val data: AddOnsPair
            ) : ContentState()
        }
    }

    fun openAddOnsBottomSheet(data: AddOnsPair, origin: Origin)

    fun openQuantityDialog(addOn: PurchaseProduct.AddOn, selection: AddOnSelection)

    fun toggleAddOnsVisibility(state: AddOnState)

    fun toggleCheckoutButtonState(state: AddOnState)
}
