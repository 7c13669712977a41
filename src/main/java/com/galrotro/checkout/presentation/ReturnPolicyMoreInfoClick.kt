/*
 * Dispatches ShowReturnPolicyMoreInfo with the return policy of the cart's listing.
 */
package com.galrotro.checkout.presentation

private class ReturnPolicyMoreInfoClick(private val model: Model, private val dispatch: (CheckoutMessage) -> Unit) :
    () -> Unit {
    override fun invoke() {
        // If the cart is not loaded, or its listing or policy is null, nothing is dispatched.
        model.cartAsync.successOrNull()?.listing?.returnPolicy?.let { returnPolicy ->
            dispatch(CheckoutMessage.ShowReturnPolicyMoreInfo(returnPolicy))
        }
    }
}
