/*
 * Forwards an ApiErrorProvider and an ApiError list to a stored rx Func2 and returns its Boolean
 * result, and invoke asserts that field is non-null with !!.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiError
import rx.functions.Func2

internal class GalroTroSubscriberBuilderOnApiErrors9_1 : Function2<ApiErrorProvider, List<ApiError>, Boolean> {
    private val onApiErrors: Func2<ApiErrorProvider, List<ApiError>, Boolean>? = null

    override fun invoke(it: ApiErrorProvider, derived: List<ApiError>): Boolean = onApiErrors!!.call(it,
        derived)
}
