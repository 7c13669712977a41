/*
 * When invoked, registers a general error handler on a GalroTroSubscriber builder by appending an
 * ErrorActionModule that wraps the onError callback and the consumeError flag in
 * GalroTroSubscriberBuilderOnError1_1.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.android.rx.modular.ErrorActionModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import rx.functions.Action1

internal class GalroTroSubscriberBuilderOnError1(val builder: GalroTroSubscriber.Builder<Any, ApiErrorProvider>,
    val onError: Action1<Throwable>, val consumeError: Boolean) : Function0<Unit> {
    override fun invoke(): Unit {
        // A new module is added on each call, and unlike the API-error registration, no error-body
        // delegate is passed.
        builder.modules.add(ErrorActionModule(GalroTroSubscriberBuilderOnError1_1(onError, consumeError)))
    }
}
