/*
 * Places an order for one cart and turns the outcome into a single checkout message. The
 * repository result is mapped on both sides to CheckoutMessage values and then folded with
 * dispatch on each side, so exactly one message is dispatched per run, whether or not the order
 * was created.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.Order
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import kotlinx.coroutines.CoroutineScope

internal class CheckoutEffectsCreateOrder(
    private val effects: CheckoutEffects,
    private val cart: Cart,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        dispatch: (CheckoutMessage) -> Unit,
    ) {
        effects.repository.createOrder(cart = cart)
            .map { order: Order -> CheckoutMessage.OrderCreated(order) }
            .mapLeft { failure: GalroTroRestrictedApiFailureDomain.Failure ->
                transformFailure { CheckoutMessage.Failure.Retriable.FailedToCreateOrder(failure) }
                    .invoke(failure)
            }
            .fold(
                { checkoutMessage -> dispatch(checkoutMessage) },
                { checkoutMessage -> dispatch(checkoutMessage) },
            )
    }
}

/** The effect form: creates the order for the cart and dispatches the result. */
internal fun CheckoutEffects.createOrder(cart: Cart): oolong.Effect<CheckoutMessage> =
    { dispatch -> CheckoutEffectsCreateOrder(this@createOrder, cart)(this, dispatch) }
