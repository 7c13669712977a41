/*
 * Reads the Affirm summary from the purchase's payment method, giving null when the purchase,
 * payment method or summary is absent.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.AffirmSummaryData
import com.galrotro.api.model.checkout.PurchaseApiResponse

internal object CheckoutSummaryPresenterImplAffirm1 : (PurchaseApiResponse) -> AffirmSummaryData? {
    override fun invoke(result: PurchaseApiResponse): AffirmSummaryData? = result.purchase?.paymentMethod?.affirmSummaryData
}
