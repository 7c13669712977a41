/*
 * Effect that sends CartUpdated for an already known cart at once, without any repository call.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.Cart
import kotlinx.coroutines.CoroutineScope

internal fun updateCartEffect(
    cart: Cart,
): suspend CoroutineScope.((CheckoutMessage.CartUpdated) -> Unit) -> Unit = { send ->
    send(CheckoutMessage.CartUpdated(cart))
}
