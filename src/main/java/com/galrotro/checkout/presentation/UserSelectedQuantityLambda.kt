/*
 * Passes the chosen quantity unchanged into an optimistic quantity-change request, with no range
 * check at this point.
 */
package com.galrotro.checkout.presentation

internal class UserSelectedQuantityLambda(
    private val dispatch: (CheckoutMessage) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        dispatch(CheckoutMessage.UserSelectedQuantity.OptimisticRequest(value))
    }
}
