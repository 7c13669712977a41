/*
 * Extracts the product add-ons from a purchase response, where a null purchase, product or add-on
 * list yields an empty list.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseProduct

import com.galrotro.api.model.checkout.PurchaseApiResponse

internal object CheckoutSummaryPresenterImplAddOns1 : (PurchaseApiResponse) -> List<PurchaseProduct.AddOn> {
    override fun invoke(result: PurchaseApiResponse): List<PurchaseProduct.AddOn> = result.purchase?.product?.addOns ?: emptyList()
}
