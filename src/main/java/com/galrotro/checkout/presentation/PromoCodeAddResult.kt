/*
 * Dispatches the add-promo-code result as Success wrapping the contract result, or as Failure when
 * the result is null.
 */
package com.galrotro.checkout.presentation

private class PromoCodeAddResult(private val dispatch: (CheckoutMessage) -> Unit) :
    (AddPromoCodeActivityResultContract.Result?) -> Unit {
    override fun invoke(
        result: AddPromoCodeActivityResultContract.Result?
    ) = dispatch(
        result?.let(CheckoutMessage.PromoCode.AddResult::Success) ?: CheckoutMessage.PromoCode.AddResult.Failure
    )
}
