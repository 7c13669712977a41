/*
 * Splits a purchase response into the selected seat option and the list of available seat options.
 * A missing purchase or product gives a null seat and an empty list.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseProduct

private object SeatOptions : Function1<PurchaseApiResponse, Pair<PurchaseProduct.SeatOption?, List<PurchaseProduct.SeatOption>>> {
    override fun invoke(purchaseApiResponse: PurchaseApiResponse): Pair<PurchaseProduct.SeatOption?, List<PurchaseProduct.SeatOption>> {
        val purchaseProduct = purchaseApiResponse.purchase?.product
        return Pair(
            purchaseProduct?.selectedSeat,
            purchaseProduct?.seatOptions ?: emptyList()
        )
    }
}
