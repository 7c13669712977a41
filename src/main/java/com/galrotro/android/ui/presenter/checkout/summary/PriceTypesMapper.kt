package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract list item price types
 */
internal object PriceTypesMapper : Function<PurchaseApiResponse, PriceTypes> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): PriceTypes {
        // Any null among purchase, product or price types gives an empty list.
        return response.purchase?.product?.priceTypes ?: emptyList()
    }
}
