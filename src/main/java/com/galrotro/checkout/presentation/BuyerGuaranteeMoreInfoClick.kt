/*
 * Dispatches ShowBuyerGuaranteeMoreInfo, with no navigation request or model read involved.
 */
package com.galrotro.checkout.presentation

private class BuyerGuaranteeMoreInfoClick(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(CheckoutMessage.ShowBuyerGuaranteeMoreInfo)
}
