/*
 * Dispatches a share request for the event held by the model that was captured when this object
 * was built.
 */
package com.galrotro.checkout.presentation

internal class ShareEventLambda(
    private val model: Model,
    private val dispatch: (CheckoutMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(CheckoutMessage.Navigation.Request.ShareEvent(model.args.event))
    }
}
