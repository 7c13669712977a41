/*
 * Returns the error list from the top level of the response for RxJava mapping, or an empty list
 * when the errors field is null.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseApiResponse
import io.reactivex.functions.Function

/**
 * Extract errors data
 */
internal object ErrorsMapper : Function<PurchaseApiResponse, Errors> {
    @Throws(Exception::class)
    override fun apply(response: PurchaseApiResponse): Errors {
        return response.errors ?: emptyList()
    }
}
