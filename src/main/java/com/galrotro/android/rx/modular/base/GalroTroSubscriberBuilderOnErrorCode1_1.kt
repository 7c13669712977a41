/*
 * Defines a function from an ApiErrorProvider and a single ApiError to a Boolean, and invoke
 * throws NullPointerException for any arguments.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

internal class GalroTroSubscriberBuilderOnErrorCode1_1 : Function2<ApiErrorProvider, ApiError, Boolean> {
    override fun invoke(errorBody: ApiErrorProvider, apiError: ApiError): Boolean {
        throw NullPointerException()
    }
}
