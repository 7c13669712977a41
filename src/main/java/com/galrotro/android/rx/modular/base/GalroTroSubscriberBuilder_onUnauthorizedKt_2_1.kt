/*
 * Accepts a retrofit HttpException and does nothing with it, returning Unit.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda
import retrofit2.HttpException

internal class GalroTroSubscriberBuilder_onUnauthorizedKt_2_1 : Lambda<Unit?>(0), Function1<HttpException, Unit?> {
    override operator fun invoke(it: HttpException) {}
}
