/*
 * A card callback that dispatches an optimistic request to make the given card the default,
 * passing the card's props unchanged.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

internal class SetCardAtDefaultLambda(
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : (com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps.Card) -> Unit {
    override fun invoke(it: PaymentMethodSelectionProps.Card) {
        dispatch(PaymentMethodMessage.UserSetsCardAtDefault.OptimisticRequest(it))
    }
}
