/*
 * A two-argument callback that takes an ApiErrorProvider and an ApiError, reads neither of them,
 * and always returns null. The result is the same whatever pair it is given.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import kotlin.jvm.internal.Lambda

internal class GalroTroSubscriberBuilder_onErrorCode_4_1 : Lambda<Any?>(0),
    Function2<@ParameterName(name = "errorBody") ApiErrorProvider, ApiError, Any?> {
    override operator fun invoke(
        errorBody: ApiErrorProvider,
        apiError: ApiError,
    ): Any? {
        return null
    }
}
