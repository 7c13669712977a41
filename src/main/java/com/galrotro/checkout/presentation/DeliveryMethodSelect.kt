/*
 * Passes the delivery method the user picked to dispatch inside a UserSelectedDeliveryMethod
 * message.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.CartDeliveryMethod

private class DeliveryMethodSelect(private val dispatch: (CheckoutMessage) -> Unit) : (CartDeliveryMethod) -> Unit {
    override fun invoke(
        method: CartDeliveryMethod
    ) = dispatch(
        CheckoutMessage.UserSelectedDeliveryMethod(method)
    )
}
