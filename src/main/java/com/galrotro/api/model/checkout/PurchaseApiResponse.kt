package com.galrotro.api.model.checkout

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * What the purchase and purchase summary responses have in common.
 */
interface PurchaseApiResponse {
    val purchase: Purchase?
    val meta: Meta?
    val errors: List<ApiError>?
    val splits: List<Int>?
    val availableDeliveryMethods: List<PurchaseDelivery>?
    val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
}
