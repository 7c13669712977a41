/*
 * Provides two conversions: from a purchase response to the product's price types, with an empty
 * list when any link is null, and from an untyped list to the checkout price-type wrapper.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseProduct
import io.reactivex.functions.Function

/**
 * Extract list item price types
 */
internal object PriceTypesMapper : Function<PurchaseApiResponse, PriceTypes> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): PriceTypes {
        return response.purchase?.product?.priceTypes ?: emptyList()
    }

    /**
     * Maps a list to PriceTypes
     */
    @Suppress("UNCHECKED_CAST")
    fun apply(priceTypes: List<*>): com.galrotro.android.checkout.pricetype.PriceTypes {
        // The cast is unchecked because of erasure, so an element that is not a PriceType fails
        // only when it is later read as one.
        return com.galrotro.android.checkout.pricetype.PriceTypes(priceTypes as List<PurchaseProduct.PriceType>)
    }
}
