/*
 * Maps a purchase API response to its split values in an Rx stream.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Maps purchase api response to splits
 */
object PurchaseSplitsMapper : Function<PurchaseApiResponse, List<Int>> {
    override fun apply(purchaseApiResponse: PurchaseApiResponse): List<Int> {
        // A null splits field yields an empty list instead of null.
        return purchaseApiResponse.splits ?: emptyList()
    }
}
