/*
 * A button callback that ignores the button props it receives and always dispatches
 * UserTapsCompleteOrder.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.CtaButtonProps

internal class CtaCompleteOrderLambda(
    private val dispatch: (CheckoutMessage) -> Unit,
) : (CtaButtonProps) -> Unit {
    override fun invoke(it: CtaButtonProps) {
        dispatch(CheckoutMessage.UserTapsCompleteOrder)
    }
}
