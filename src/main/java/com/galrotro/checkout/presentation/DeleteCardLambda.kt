/*
 * A card callback that dispatches an optimistic delete request, passing along the given card props
 * unchanged.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

internal class DeleteCardLambda(
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : (com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps.Card) -> Unit {
    override fun invoke(it: PaymentMethodSelectionProps.Card) {
        dispatch(PaymentMethodMessage.UserDeletesCard.OptimisticRequest(it))
    }
}
