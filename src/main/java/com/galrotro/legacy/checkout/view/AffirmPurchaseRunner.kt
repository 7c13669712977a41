/*
 * Starts an Affirm purchase: invoke wraps the constructor arguments in an
 * AffirmListingPurchaseRequest and hands it to the fragment's purchase method. That method applies
 * it to a listing to get the request parameters.
 */
package com.galrotro.legacy.checkout.view

import com.eldarix.android.model.CardDetails
import com.galrotro.api.model.checkout.PaymentMethod

internal class AffirmPurchaseRunner(
    private val fragment: LegacyCheckoutFragment,
    private val paymentMethod: PaymentMethod,
    private val advertisingId: String?,
    private val androidId: String?,
    private val cardDetails: CardDetails,
) {
    fun invoke() {
        fragment.purchase(
            purchaseRequestParamsFunction = AffirmListingPurchaseRequest(
                fragment = fragment,
                paymentMethod = paymentMethod,
                advertisingId = advertisingId,
                androidId = androidId,
                cardDetails = cardDetails
            ),
            true,
            false
        )
    }
}
