package com.galrotro.checkout.presentation

import oolong.effect.none

private class NavigationEffectFactory(private val presentation: CheckoutPresentation) :
    (CheckoutMessage.Navigation, Model) -> Any {
    /**
     * Only Request messages produce an effect; a Success result gets none().
     */
    override fun invoke(
        action: CheckoutMessage.Navigation,
        model: Model
    ) = when (action) {
        is CheckoutMessage.Navigation.Request -> presentation.effects.navigate(action)
        is CheckoutMessage.Navigation.Result.Success -> none()
    }
}
