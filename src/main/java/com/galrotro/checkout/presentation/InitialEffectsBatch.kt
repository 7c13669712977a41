/*
 * Builds the effects run when checkout starts and combines them with oolong's batch, so that one
 * model yields a single Effect.
 */
package com.galrotro.checkout.presentation

import oolong.Effect
import oolong.effect.batch

internal class InitialEffectsBatch(
    private val presentation: CheckoutPresentation
) : (Model) -> Effect<CheckoutMessage> {
    override operator fun invoke(model: Model): Effect<CheckoutMessage> {
        // Every input comes from the model's args: the listing gives id, market name and all-in
        // price, and the event id is passed as a string.
        val args = model.args

        return batch(
            // Effect to create the cart.
            presentation.effects.createCartEffect(
                listingId = args.listing.id,
                eventId = args.event.id.toString(),
                marketName = args.listing.market.name,
                args.filterQuantity,
                previousPriceEach = args.listing.pricing.displayAllInPrice
            ),
            // Effect to subscribe to auth user updates.
            presentation.effects.subscribeToAuthUserUpdates(),
            presentation.effects.checkIfUserOwnsListing(
                listingId = args.listing.id
            )
        )
    }
}
