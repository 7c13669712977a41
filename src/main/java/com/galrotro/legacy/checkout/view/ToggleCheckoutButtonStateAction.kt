/*
 * Pushes a fixed add-on state, captured at construction, onto the checkout button each time it is
 * invoked.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView

internal class ToggleCheckoutButtonStateAction(
    private val state: CheckoutRootAddonsUIView.AddOnState
) : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) = view.setState(state)
}
