/*
 * A callback that receives a Throwable, leaves it unused and always returns null.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda

internal class GalroTroSubscriberBuilder_onErrorKt_1_1 : Lambda<Any?>(0),
    Function1<@ParameterName(name = "error") Throwable, Any?> {
    override operator fun invoke(error: Throwable): Any? {
        return null
    }
}
