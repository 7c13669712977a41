/*
 * A callback for a tap on the payment method header. It ignores the selection props it is given
 * and dispatches UserTapsPaymentMethodHeader.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

internal class PaymentHeaderLambda(
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : (PaymentMethodSelectionProps) -> Unit {
    override fun invoke(it: PaymentMethodSelectionProps) {
        dispatch(PaymentMethodMessage.UserTapsPaymentMethodHeader)
    }
}
