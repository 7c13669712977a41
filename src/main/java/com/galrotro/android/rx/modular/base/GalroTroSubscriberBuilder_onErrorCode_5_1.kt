/*
 * Adapts an rx Func2 to a Kotlin two-argument function. Each invoke casts the stored receiver to
 * Func2, passes both arguments to it, and returns its Boolean result unchanged.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import rx.functions.Func2

internal class GalroTroSubscriberBuilder_onErrorCode_5_1(private val receiver: Any?) :
    Function2<ApiErrorProvider?, ApiError?, Boolean?> {
    override operator fun invoke(provider: ApiErrorProvider?, e: ApiError?): Boolean? =
        (receiver as Func2<ApiErrorProvider?, ApiError?, Boolean?>).call(provider, e)
}
