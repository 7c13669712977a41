/*
 * Adapts an rx Action2 callback into a Kotlin Function2 that reports whether an API error was
 * consumed.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiError
import rx.functions.Action2

internal class GalroTroSubscriberBuilderOnApiErrors8_1(val onApiErrors: Action2<ApiErrorProvider, List<ApiError>>,
    val consumeError: Boolean) : Function2<ApiErrorProvider, List<ApiError>, Boolean> {
    override fun invoke(errorBody: ApiErrorProvider, apiErrors: List<ApiError>):
        Boolean {
          // The callback runs before the flag is returned, and if it throws, the exception
          // propagates and no result is returned.
          onApiErrors.call(errorBody, apiErrors)
      
        // The result is the fixed consumeError value, whatever errorBody or apiErrors contain.
        return consumeError
    }
}
