/*
 * Saves customer contact details to a cart and reports the result through dispatch. For a user who
 * is not logged in, the email and mobile phone are first kept in memoryStore. Because this happens
 * before the repository call, they stay there even if the update fails. Success dispatches
 * CartUpdated with the returned cart. Failure dispatches a retriable failure that holds the
 * customerInfo that was sent.
 */
package com.galrotro.checkout.presentation

import arrow.core.Either
import com.galrotro.checkout.core.model.CartCustomerInfo

private suspend fun storeCustomerInfo(
    effects: CheckoutEffects,
    cartId: String,
    customerInfo: CartCustomerInfo,
    dispatch: (CheckoutMessage) -> Unit,
) {
    val isLoggedInUser = effects.isUserLoggedInLogic()
    if (!isLoggedInUser) {
        effects.memoryStore.email = customerInfo.email
        effects.memoryStore.phone = customerInfo.mobilePhone
    }

    when (
        val result = effects
            .repository.updateCustomerInfo(cartId = cartId, customerInfo = customerInfo)
    ) {
        is Either.Right -> {
            dispatch(CheckoutMessage.CartUpdated(result.b))
        }

        is Either.Left -> {
            dispatch(
                transformFailure { failure ->
                    CheckoutMessage.Failure.Retriable.FailedToUpdateCustomerInfo(customerInfo = customerInfo, failure = failure)
                }(result.a),
            )
        }
    }
}

/** The effect form: stores the customer info on the cart. */
internal fun CheckoutEffects.storeCustomerInfo(cartId: String, customerInfo: CartCustomerInfo): oolong.Effect<CheckoutMessage> =
    { dispatch -> storeCustomerInfo(this@storeCustomerInfo, cartId, customerInfo, dispatch) }
