/*
 * A predicate over retrofit HttpException that accepts every exception, always returning true.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

internal class GalroTroSubscriberBuilder_onHttpError_1_1 : Lambda<Boolean?>(0), Function1<HttpException, Boolean?> {
    override operator fun invoke(it: HttpException): Boolean {
        return true
    }
}
