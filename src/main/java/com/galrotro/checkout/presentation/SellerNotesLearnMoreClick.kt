/*
 * Dispatches the navigation request that opens the seller notes learn-more custom tab.
 */
package com.galrotro.checkout.presentation

private class SellerNotesLearnMoreClick(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(
        CheckoutMessage.Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab
    )
}
