/*
 * Declares one generic operation: it takes launch Params and a mapper for the returned
 * PaymentMethod, and returns a suspending effect that delivers the mapped value to a callback.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod
import kotlinx.coroutines.CoroutineScope

interface AddPaymentMethodEffectsProvider {
    fun <T> addPaymentMethod(
        params: AddCardActivityResultContract.Params,
        mapper: (PaymentMethod?) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any?
}
