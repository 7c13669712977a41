/*
 * A predicate over retrofit HttpException that is true only when the status code is exactly 401.
 * For example, a 403 or a 500 yields false.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

internal class GalroTroSubscriberBuilder_onUnauthorized_1_1 : Lambda<Boolean?>(0), Function1<HttpException, Boolean?> {
    override operator fun invoke(it: HttpException): Boolean {
        // HTTP 401 Unauthorized
        return it.code() == 401
    }
}
