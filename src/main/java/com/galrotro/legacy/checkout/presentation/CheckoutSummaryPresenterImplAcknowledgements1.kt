/*
 * Extracts a purchase response's acknowledgements, turning a null purchase or a null list into an
 * empty list so callers never handle null.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

import com.galrotro.api.model.checkout.PurchaseApiResponse

internal object CheckoutSummaryPresenterImplAcknowledgements1 : (PurchaseApiResponse) -> List<Acknowledgement> {
    override fun invoke(apiResponse: PurchaseApiResponse): List<Acknowledgement> =
        apiResponse.purchase?.acknowledgements ?: emptyList()
}
