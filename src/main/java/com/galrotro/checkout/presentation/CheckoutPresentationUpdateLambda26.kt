package com.galrotro.checkout.presentation

import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList

internal class CheckoutPresentationUpdateLambda26(private val message: CheckoutMessage, private val model: Model) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        // The cast throws ClassCastException for any other message type.
        @Suppress("UNUSED_VARIABLE") val UserToggledAcknowledgement = message as CheckoutMessage.UserToggledAcknowledgement
        // Builds on the captured model; the model passed in is not used
        return this.model.copy(
            cartAsync = when (val currentCartAsync = this.model.cartAsync) {
                is Async.Success -> Async.Success(
                    currentCartAsync.data.copy(
                        acknowledgements = currentCartAsync.data.acknowledgements.copyWithUpdatedItem(UserToggledAcknowledgement.acknowledgement) {
                            // Flips the flag rather than setting it, so the same message applied
                            // twice restores the original value.
                            copy(isAcknowledged = !isAcknowledged)
                        }.toImmutableList(),
                    ),
                )
                is Async.Failure -> Async.Failure(currentCartAsync.failure)
                Async.Loading -> Async.Loading
                Async.Uninitialized -> Async.Uninitialized
            },
        )
    }
}
