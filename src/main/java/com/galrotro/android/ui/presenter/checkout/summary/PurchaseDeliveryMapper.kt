/*
 * Turns the purchase's chosen delivery method into an Arrow Option for RxJava mapping, so a
 * response with no purchase or no delivery method gives None rather than null.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract delivery method
 */
internal object PurchaseDeliveryMapper : Function<PurchaseApiResponse, Option<DeliveryMethod>> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Option<DeliveryMethod> {
        return response.purchase?.deliveryMethod.toOption()
    }
}
