/*
 * When invoked, registers an API-error handler on a GalroTroSubscriber builder: it wraps the
 * onApiErrors callback and the consumeError flag in GalroTroSubscriberBuilderOnApiErrors8_1 and
 * appends an ApiErrorsModule built with the builder's errorBodyDelegate.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.android.rx.modular.ApiErrorsModule
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import rx.functions.Action2

internal class GalroTroSubscriberBuilderOnApiErrors8(val builder: GalroTroSubscriber.Builder<Any, ApiErrorProvider>,
    val onApiErrors: Action2<ApiErrorProvider, List<ApiError>>, val consumeError:
    Boolean) : Function0<Unit> {
    override fun invoke(): Unit {
        // Each call constructs and adds a new module instance, so invoking this twice registers
        // the handler twice.
        builder.modules.add(ApiErrorsModule(builder.errorBodyDelegate,
            GalroTroSubscriberBuilderOnApiErrors8_1(onApiErrors, consumeError)))
    }
}
