/*
 * Forwards an HttpException to a stored Kotlin predicate, which is cast on each invoke. Returns
 * that predicate's Boolean result unchanged.
 */
package com.galrotro.android.rx.modular.base

import retrofit2.HttpException

internal class GalroTroSubscriberBuilder_onUnauthorizedKt_3_1(private val receiver: Any?) :
    Function1<HttpException, Boolean?> {
    override operator fun invoke(httpException: HttpException): Boolean? =
        (receiver as Function1<HttpException, Boolean?>).invoke(httpException)
}
