/*
 * Declares a generic promo-code operation that maps the screen's Result and returns a suspending
 * effect that delivers it to a callback.
 */
package com.galrotro.checkout.presentation

import kotlinx.coroutines.CoroutineScope

interface AddPromoCodeEffectsProvider {
    fun <T> addPromoCode(
        params: PromoCodeActivityResultContract.Params,
        mapper: (PromoCodeActivityResultContract.Result) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any?
}
