/*
 * Its signature maps an ApiErrorProvider and a list of ApiError values to an ApiErrorProvider
 * rather than a Boolean, and invoke throws NullPointerException for any inputs.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiError

internal class GalroTroSubscriberBuilderOnApiErrors7_1 : Function2<ApiErrorProvider, List<ApiError>, ApiErrorProvider> {
    override fun invoke(errorBody: ApiErrorProvider, apiErrors: List<ApiError>): ApiErrorProvider {
        throw NullPointerException()
    }
}
