package com.galrotro.android.rx.modular

import com.galrotro.domain.common.model.error.ApiErrorProvider

/**
 * Reports each error's code and message for analytics, the same way as AnalyticsErrorActionModule,
 * and never consumes the error.
 */
class AnalyticsErrorModule<T, ErrorBody : ApiErrorProvider>(
    errorBodyDelegate: () -> ErrorBody?,
    val onAnalyticsError: (code: Int?, message: String?) -> Unit,
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    private val reporter = AnalyticsErrorActionModule<T, ErrorBody>(errorBodyDelegate, onAnalyticsError)

    override fun onError(e: Throwable): Boolean = reporter.onError(e)
}
