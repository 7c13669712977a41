/*
 * A checkout button action that takes the view and leaves it untouched.
 */
package com.galrotro.legacy.checkout.view

internal object CheckoutButtonNoOp : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) = Unit
}
