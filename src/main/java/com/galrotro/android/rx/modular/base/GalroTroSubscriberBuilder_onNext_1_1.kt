/*
 * A one-argument callback that accepts any value, null included, and always returns null.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda

internal class GalroTroSubscriberBuilder_onNext_1_1 : Lambda<Any?>(0),
    Function1<@ParameterName(name = "value") Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        return null
    }
}
