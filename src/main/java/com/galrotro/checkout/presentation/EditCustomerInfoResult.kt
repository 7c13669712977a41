/*
 * Maps the result of editing customer info to an EditResult message, either Success wrapping the
 * payload or Failure.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.CartCustomerInfo

private class EditCustomerInfoResult(private val dispatch: (CheckoutMessage) -> Unit) :
    (CartCustomerInfo?) -> Unit {
    /**
     * A null payload yields Failure, and any non-null payload becomes Success.
     */
    override fun invoke(payload: CartCustomerInfo?) = dispatch(
        payload?.let(CheckoutMessage.CustomerInfo.EditResult::Success)
            ?: CheckoutMessage.CustomerInfo.EditResult.Failure
    )
}
