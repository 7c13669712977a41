/*
 * Flips the acknowledged flag of one explicit acknowledgement in the loaded cart. The flipped copy
 * is built from the message's acknowledgement and passed to copyWithUpdatedItem together with a
 * predicate that picks the entry to update, and the result becomes an immutable list on the copied
 * cart.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList

internal class CheckoutPresentationUpdateLambda26(private val message: CheckoutMessage, private val model: Model) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        // The new flag negates the message's value, not the cart entry's, so a message carrying
        // isAcknowledged false always yields true. The predicate matches only Explicit entries
        // whose id equals the message's id, and a null cart stays null inside Success.
        @Suppress("UNUSED_VARIABLE") val UserToggledAcknowledgement = message as CheckoutMessage.UserToggledAcknowledgement
        // Builds on the model passed in
        return model.copy(
            cartAsync = when (val currentCartAsync = model.cartAsync) {
                is Async.Success -> Async.Success(
                    currentCartAsync.data?.let { cart ->
                        cart.copy(
                            acknowledgements = cart.acknowledgements.copyWithUpdatedItem(
                                UserToggledAcknowledgement.acknowledgement.run { copy(isAcknowledged = !isAcknowledged) }
                            ) { old ->
                                old is Acknowledgement.Explicit && UserToggledAcknowledgement.acknowledgement.id == old.id
                            }.toImmutableList(),
                        )
                    },
                )
                is Async.Failure -> Async.Failure(currentCartAsync.failure)
                Async.Loading -> Async.Loading
                Async.Uninitialized -> Async.Uninitialized
            },
        )
    }
}
