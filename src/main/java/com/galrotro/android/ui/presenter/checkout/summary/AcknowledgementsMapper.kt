/*
 * Maps a purchase API response to its acknowledgements as an RxJava Function, giving an empty list
 * when the purchase or acknowledgements are null.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract acknowledgements
 */
internal object AcknowledgementsMapper : Function<PurchaseApiResponse, Acknowledgements> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Acknowledgements {
        return response.purchase?.acknowledgements ?: emptyList()
    }
}
