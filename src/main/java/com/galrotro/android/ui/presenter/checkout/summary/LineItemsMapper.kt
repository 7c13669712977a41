/*
 * Extracts the purchase's line items from a response for RxJava mapping, and substitutes an empty
 * list when the purchase or its items are null.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract line items
 */
internal object LineItemsMapper : Function<PurchaseApiResponse, LineItems> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): LineItems {
        return response.purchase?.lineItems ?: emptyList()
    }
}
