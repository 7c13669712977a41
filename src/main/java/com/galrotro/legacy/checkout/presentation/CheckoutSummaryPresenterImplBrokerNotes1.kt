/*
 * Gives the product notes, trimmed, as Some, or None when the purchase, product or notes is null;
 * blank notes become Some of an empty string.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse

internal object CheckoutSummaryPresenterImplBrokerNotes1 : (PurchaseApiResponse) -> Option<String> {
    override fun invoke(result: PurchaseApiResponse): Option<String> = result.purchase?.product?.notes
        ?.trim()
        ?.toOption()
        ?: None
}
