/*
 * Stores whether the user owns the listing, as reported by a successful fetch of the user's
 * listings.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda3(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        return model.copy(
            userOwnsListing = (message as CheckoutMessage.FetchUserListings.Success).userOwnsListing,
        )
    }
}
