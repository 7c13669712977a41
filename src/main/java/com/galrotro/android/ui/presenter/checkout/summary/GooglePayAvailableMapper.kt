/*
 * Reports whether the market-specific fields of a purchase response allow Google Pay; missing
 * fields or a null flag give false, so callers always get a plain Boolean.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract whether Google Pay is available
 */
internal object GooglePayAvailableMapper : Function<PurchaseApiResponse, Boolean> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Boolean {
        return response.marketSpecificFields?.supportsGooglePay ?: false
    }
}
