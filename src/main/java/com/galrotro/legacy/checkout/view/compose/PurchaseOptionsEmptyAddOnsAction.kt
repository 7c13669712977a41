/*
 * Resets a checkout button's add-ons to the pre-edit content state, with no add-ons on either
 * side.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.legacy.checkout.presentation.AddOnsPair
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.view.CheckoutButtonView

internal object PurchaseOptionsEmptyAddOnsAction : (CheckoutButtonView) -> Unit {
    override fun invoke(checkoutButton: CheckoutButtonView) {
        // Both lists of the AddOnsPair are fresh empty lists, so no earlier selection carries
        // over.
        checkoutButton.setState(
            CheckoutRootAddonsUIView.AddOnState.ContentState.PreEditAddOns(
                AddOnsPair(
                    emptyList(),
                    emptyList()
                )
            )
        )
    }
}
