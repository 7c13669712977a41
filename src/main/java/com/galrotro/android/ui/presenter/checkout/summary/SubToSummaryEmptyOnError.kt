/*
 * Error fallback that drops the throwable and returns a Flowable completing with no items, so no
 * error reaches subscribers.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal object SubToSummaryEmptyOnError : Function<Throwable, Flowable<PurchaseSummaryResponse>> {

    override fun apply(t: Throwable): Flowable<PurchaseSummaryResponse> {
        return Flowable.empty()
    }
}
