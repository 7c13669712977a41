/*
 * Reads the delivery methods from the top level of a purchase response rather than from the
 * purchase itself, and returns an empty list when that field is null.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract available delivery method options for the purchase
 */
internal object DeliveryMethodsMapper : Function<PurchaseApiResponse, AvailableDeliveryMethods> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): AvailableDeliveryMethods {
        return response.availableDeliveryMethods ?: emptyList()
    }
}
