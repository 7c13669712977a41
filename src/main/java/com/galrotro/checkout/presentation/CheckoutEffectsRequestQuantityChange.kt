/*
 * Sends a quantity change for one listing in a cart to the repository and dispatches one message
 * built from the result. foldToCheckoutMessage turns the failure side into FailedToUpdateQuantity,
 * using the shared CheckoutEffectsRequestQuantityFailure object.
 */
package com.galrotro.checkout.presentation

import arrow.core.Either
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartListing
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import kotlinx.coroutines.CoroutineScope

internal class CheckoutEffectsRequestQuantityChange(
    private val effects: CheckoutEffects,
    private val cart: Cart,
    private val listing: CartListing,
    private val quantity: Int,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        dispatch: (CheckoutMessage) -> Unit,
    ) {
        // Only the cart id and listing id are sent, and quantity is passed unchanged. No bound
        // check is made here, so a quantity of zero or less reaches the repository as given.
        val result: Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> =
            effects.repository.setQuantity(cartId = cart.id, listingId = listing.id, quantity = quantity)

        val checkoutMessage: CheckoutMessage = result.foldToCheckoutMessage(
            onFailure = CheckoutEffectsRequestQuantityFailure,
        )

        dispatch(checkoutMessage)
    }
}

/** The effect form: asks for the new quantity and dispatches the resulting cart or failure. */
internal fun CheckoutEffects.requestQuantityChange(cart: Cart, listing: CartListing, newQuantity: Int): oolong.Effect<CheckoutMessage> =
    { dispatch -> CheckoutEffectsRequestQuantityChange(this@requestQuantityChange, cart, listing, newQuantity)(this, dispatch) }
