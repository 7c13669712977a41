/*
 * Replaces the current user with the auth user from a UserChanged message and copies every other
 * field unchanged.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda21(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val UserChanged = message as CheckoutMessage.Auth.UserChanged
        return model.copy(
            currentUser = UserChanged.authUser,
        )
    }
}
