/*
 * Declares a generic customer-info edit operation that maps the returned CartCustomerInfo and
 * returns a suspending effect that delivers it to a callback.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.CartCustomerInfo
import kotlinx.coroutines.CoroutineScope

interface EditCustomerInfoEffectsProvider {
    fun <T> editCustomerInfo(
        params: EditCustomerInfoActivityResultContract.Params,
        mapper: (CartCustomerInfo?) -> T?
    ): suspend CoroutineScope.((T?) -> Unit) -> Any?
}
