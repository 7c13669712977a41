/*
 * A callback that takes a retrofit HttpException, ignores it, and returns Unit with no side
 * effect.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

internal class GalroTroSubscriberBuilder_onUnauthorizedKt_1_1 : Lambda<Unit?>(0),
    Function1<@ParameterName(name = "httpException") HttpException, Unit?> {
    override operator fun invoke(httpException: HttpException) {}
}
