/*
 * Builds an effect that sends the go-back destination to the navigator on the main dispatcher.
 */
package com.galrotro.checkoutdeeplink.presentation

import com.galrotro.contract.navigation.destination.GoBackNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lambda's result is the launched Job, and dispatch is never called.
 */
internal fun CheckoutDeeplinkEffects.navigateBack(): suspend CoroutineScope.((CheckoutDeeplinkMessage) -> Unit) -> Any =
    {
        launch(Dispatchers.Main) {
            navigator.navigate(GoBackNavDestination)
        }
    }
