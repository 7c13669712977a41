/*
 * Turns the first fatal API error into the failure flow. A click id is loaded on the api
 * scheduler, then ShowFatalErrorObserver receives it on the main scheduler together with the error
 * and its message.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.domain.common.model.error.ApiError

internal class FatalErrorReceiver(private val fragment: LegacyCheckoutFragment) : ApiErrorReceiver {
    override fun resetError() = Unit

    override fun showError(error: ApiError) {
        val errorMessage = error.getVerboseMessageOrMessageIfEmpty()
        with(fragment) {
            // The flag is set before subscribing, so later errors are dropped even while the first
            // click id is still loading.
            if (!hasShownFatal) {
                hasShownFatal = true
                clickIdSingle()
                    .toNullableV1()
                    .subscribeOn(rxSchedulerFactory.api())
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(ShowFatalErrorObserver(fragment, errorMessage, error))
            }
        }
    }
}
