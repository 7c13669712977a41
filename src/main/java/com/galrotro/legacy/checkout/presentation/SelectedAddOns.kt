/*
 * Returns the add-ons already selected on the purchase's product. It returns an empty list when
 * the purchase, the product or the list is missing.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseProduct

private object SelectedAddOns : Function1<PurchaseApiResponse, List<PurchaseProduct.SelectedAddOn>> {
    override fun invoke(purchaseApiResponse: PurchaseApiResponse): List<PurchaseProduct.SelectedAddOn> {
        return purchaseApiResponse.purchase?.product?.selectedAddOns ?: emptyList()
    }
}
