/*
 * Takes a Throwable, ignores it, and always returns null without side effects.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda

internal class GalroTroSubscriberBuilder_onErrorKt_2_1 : Lambda<Any?>(0),
    Function1<@ParameterName(name = "e") Throwable, Any?> {
    override operator fun invoke(e: Throwable): Any? {
        return null
    }
}
