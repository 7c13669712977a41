/*
 * Reads the product's notes from a purchase response, trimmed and wrapped in an Arrow Option.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract trimmed broker notes
 */
internal object BrokerNotesMapper : Function<PurchaseApiResponse, Option<String>> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Option<String> {
        // Whitespace-only notes trim to an empty string, which is still Some; only a null link in
        // the chain gives None.
        return response.purchase?.product?.notes?.trim().toOption()
    }
}
