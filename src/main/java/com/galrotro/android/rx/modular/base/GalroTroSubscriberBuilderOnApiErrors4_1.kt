/*
 * Takes an ApiErrorProvider and a list of ApiError values and is typed to return a Boolean, but
 * invoke throws NullPointerException whatever the inputs are.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiError

internal class GalroTroSubscriberBuilderOnApiErrors4_1 : Function2<ApiErrorProvider, List<ApiError>, Boolean> {
    override fun invoke(provider: ApiErrorProvider, apiErrors: List<ApiError>): Boolean {
        throw NullPointerException()
    }
}
