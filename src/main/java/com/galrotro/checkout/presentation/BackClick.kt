/*
 * Sends the Back navigation request through dispatch when invoked.
 */
package com.galrotro.checkout.presentation

private class BackClick(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(
        CheckoutMessage.Navigation.Request.Back
    )
}
