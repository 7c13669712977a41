/*
 * Pulls the product add-ons out of a purchase response as an RxJava Function; a null purchase,
 * product or add-on list gives an empty list.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract list item add-Ons
 */
internal object AddOnsMapper : Function<PurchaseApiResponse, AddOns> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): AddOns {
        return response.purchase?.product?.addOns ?: emptyList()
    }
}
