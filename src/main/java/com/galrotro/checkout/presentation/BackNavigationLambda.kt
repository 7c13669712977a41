/*
 * A callback that dispatches a back-navigation request message each time it is invoked.
 */
package com.galrotro.checkout.presentation

internal class BackNavigationLambda(
    private val dispatch: (CheckoutMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(CheckoutMessage.Navigation.Request.Back)
    }
}
