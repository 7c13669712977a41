package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.CtaButtonProps

internal class CtaEventTicketsLambda(
    private val model: Model,
    private val dispatch: (CheckoutMessage) -> Unit,
) : (CtaButtonProps) -> Unit {
    override fun invoke(it: CtaButtonProps) {
        // Opens tickets for the event id in the captured model; the button props are ignored.
        dispatch(CheckoutMessage.Navigation.Request.EventTickets(model.args.event.id.toString()))
    }
}
