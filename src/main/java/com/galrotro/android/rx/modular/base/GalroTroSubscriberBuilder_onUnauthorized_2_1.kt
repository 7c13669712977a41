/*
 * Receives a retrofit HttpException, never reads it, and always returns null, so every call gives
 * the same result.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

internal class GalroTroSubscriberBuilder_onUnauthorized_2_1 : Lambda<Any?>(0),
    Function1<@ParameterName(name = "httpException") HttpException, Any?> {
    override operator fun invoke(httpException: HttpException): Any? {
        return null
    }
}
