/*
 * Returns the response's error list, or an empty list when the field is null.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.domain.common.model.error.ApiError

internal object CheckoutSummaryPresenterImplErrors1 : (PurchaseApiResponse) -> List<ApiError> {
    override fun invoke(apiErrorProvider: PurchaseApiResponse): List<ApiError> = apiErrorProvider.errors ?: emptyList()
}
