/*
 * Sets the delivery method of one listing in a cart through the repository and dispatches exactly
 * one message built from the result. Unlike the quantity change, this builds a new failure mapper
 * for each call, so the failure message can name the method that was tried.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartListing
import kotlinx.coroutines.CoroutineScope

internal class CheckoutEffectsSelectDeliveryMethod(
    private val effects: CheckoutEffects,
    private val cart: Cart,
    private val listing: CartListing,
    private val method: CartDeliveryMethod,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        dispatch: (CheckoutMessage) -> Unit,
    ) {
        // Only the ids of the cart, listing and method are sent, and the full method object is
        // kept for the failure message. The also step hands the folded message to dispatch, and
        // the value it returns goes unused.
        effects.repository.setDeliveryMethod(
            cartId = cart.id,
            listingId = listing.id,
            deliveryMethodId = method.id,
        )
            .foldToCheckoutMessage(
                onFailure = CheckoutEffectsSelectDeliveryMethodFailure(
                    deliveryMethod = method,
                ),
            )
            .also { result -> dispatch(result) }
    }
}

/** The effect form: selects the delivery method and dispatches the resulting cart or failure. */
internal fun CheckoutEffects.selectDeliveryMethod(cart: Cart, listing: CartListing, deliveryMethod: CartDeliveryMethod): oolong.Effect<CheckoutMessage> =
    { dispatch -> CheckoutEffectsSelectDeliveryMethod(this@selectDeliveryMethod, cart, listing, deliveryMethod)(this, dispatch) }
