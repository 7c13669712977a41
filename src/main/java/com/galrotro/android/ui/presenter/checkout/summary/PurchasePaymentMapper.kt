/*
 * Turns the payment method selected on the purchase into an Arrow Option for RxJava mapping, so a
 * response with no purchase or no payment method gives None rather than null.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract selected payment method from the purchase
 */
internal object PurchasePaymentMapper : Function<PurchaseApiResponse, Option<PaymentMethod>> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Option<PaymentMethod> {
        return response.purchase?.paymentMethod.toOption()
    }
}
