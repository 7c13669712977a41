/*
 * Adapts an rx Func1 to a Kotlin function. On each invoke it casts the stored receiver and returns
 * its Boolean verdict for the exception.
 */
package com.galrotro.android.rx.modular.base

import retrofit2.HttpException
import rx.functions.Func1

internal class GalroTroSubscriberBuilder_onUnauthorized_3_1(private val receiver: Any?) :
    Function1<HttpException?, Boolean?> {
    override operator fun invoke(e: HttpException?): Boolean? =
        (receiver as Func1<HttpException?, Boolean?>).call(e)
}
