/*
 * Refreshes the promo code views from a purchase response. It passes the purchase's payment
 * method, which is null if missing, and the market's cart coupons, which default to an empty list.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

private class SetupSubscriptionsSummaryView(private val presenter: CheckoutSummaryPresenterImpl) :
    (PurchaseApiResponse?) -> Unit {
    override fun invoke(purchaseApiResponse: PurchaseApiResponse?) {
        presenter.sendToView { view ->
            val paymentMethod = purchaseApiResponse?.purchase?.paymentMethod
            val cartCoupons = purchaseApiResponse?.marketSpecificFields?.cartCoupons ?: listOf()

            view.updatePromoCodeViewsIfPromoCodesEnabled(paymentMethod, cartCoupons)
        }
    }
}
