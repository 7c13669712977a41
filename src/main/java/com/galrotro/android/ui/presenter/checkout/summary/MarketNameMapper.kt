/*
 * Wraps the purchase's market name in an Arrow Option, giving None when either the purchase or its
 * market is null; unlike the notes mapper it does not trim.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract market name
 */
internal object MarketNameMapper : Function<PurchaseApiResponse, Option<String>> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Option<String> {
        return response.purchase?.market.toOption()
    }
}
