/*
 * Declares a generic shipping-address operation that maps the returned ShippingAddress and returns
 * a suspending effect that delivers it to a callback.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.coroutines.CoroutineScope

interface ModifyShippingAddressEffectsProvider {
    fun <T> modifyShippingAddress(
        params: ShippingAddressActivityResultContract.Params,
        mapper: (ShippingAddress?) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any?
}
