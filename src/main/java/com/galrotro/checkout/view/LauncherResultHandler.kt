/*
 * Copies each payment method the launcher returns, null included, into shared Compose state.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.MutableState
import com.galrotro.api.model.checkout.PaymentMethod

internal class LauncherResultHandler(private val result: MutableState<PaymentMethod?>) :
    (PaymentMethod?) -> Unit {
    override fun invoke(method: PaymentMethod?) {
        result.value = method
    }
}
