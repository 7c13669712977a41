/*
 * Dispatches the navigation request that opens the buyer guarantee learn-more custom tab.
 */
package com.galrotro.checkout.presentation

private class BuyerGuaranteeLearnMoreClick(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(
        CheckoutMessage.Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab
    )
}
