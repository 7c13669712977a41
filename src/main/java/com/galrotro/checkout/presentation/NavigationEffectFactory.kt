/*
 * Picks the effect for a navigation message: requests go to the presentation's navigate effect,
 * and successful results need none.
 */
package com.galrotro.checkout.presentation

import oolong.Effect
import oolong.effect.none

internal class NavigationEffectFactory(private val presentation: CheckoutPresentation) :
    (CheckoutMessage.Navigation, Model) -> Effect<CheckoutMessage> {
    /**
     * This when is an expression with no else branch, so it must cover every Navigation subtype,
     * and adding a new subtype requires a branch here.
     */
    override fun invoke(
        action: CheckoutMessage.Navigation,
        model: Model
    ): Effect<CheckoutMessage> = when (action) {
        is CheckoutMessage.Navigation.Request -> presentation.effects.navigate(action)
        is CheckoutMessage.Navigation.Result.Success -> none()
    }
}
