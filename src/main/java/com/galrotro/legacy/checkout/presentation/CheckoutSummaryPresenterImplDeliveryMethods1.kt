/*
 * Returns the response's available delivery methods, with an empty list in place of a null field.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseDelivery

internal object CheckoutSummaryPresenterImplDeliveryMethods1 : (PurchaseApiResponse) -> List<PurchaseDelivery> {
    override fun invoke(result: PurchaseApiResponse): List<PurchaseDelivery> = result.availableDeliveryMethods ?: emptyList()
}
