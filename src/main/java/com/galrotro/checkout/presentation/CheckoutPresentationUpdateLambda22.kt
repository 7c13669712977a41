/*
 * Shows a cart built from the captured old cart with its listing swapped for the captured updated
 * listing, wrapped as Success.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartListing
import com.galrotro.presentation.Async

internal class CheckoutPresentationUpdateLambda22(private val oldCart: Cart, private val updatedListings: CartListing) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        // The cart comes from oldCart, not from the model's current cartAsync, so any cart change
        // made after oldCart was captured is overwritten.
        return model.copy(
            cartAsync = Async.Success(
                data = oldCart.copy(
                    listing = updatedListings,
                ),
            ),
        )
    }
}
