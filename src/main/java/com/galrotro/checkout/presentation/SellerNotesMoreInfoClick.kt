/*
 * Dispatches ShowSellerNotesMoreInfo when invoked, without reading any model.
 */
package com.galrotro.checkout.presentation

private class SellerNotesMoreInfoClick(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(CheckoutMessage.ShowSellerNotesMoreInfo)
}
